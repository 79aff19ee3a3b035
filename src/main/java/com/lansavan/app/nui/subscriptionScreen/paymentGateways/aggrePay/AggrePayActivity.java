/*
 * Runs a subscription payment through a payment SDK and hands the outcome back to the calling
 * screen as a JSON extra. onCreate loads the cached user and the chosen package, then prepareOrder
 * asks the server for an order, and its response feeds startPaymentSdk. The SDK reports back
 * through onActivityResult, where a reported success is posted to checkoutOrder, which in turn
 * calls fetchUserInfo to get the refreshed profile. Outcomes are reported through
 * finishWithResult. All three requests share the same bearer-token header and retry policy and are
 * queued under separate tags.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay.Pojos.AggrePayPrepareOrder;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay.Pojos.AggrePayRequestParams;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class AggrePayActivity extends AppCompatActivity {
    /**
     * Cached profile read from preferences in onCreate; it is the fallback payload if the profile
     * refresh after checkout fails.
     */
    private UserInfo userInfo;


    // this call fetches user info once again after the order was checked out.
    private void fetchUserInfo() {
        // GET with no body; on success the fresh profile from the server is parsed and returned
        // with status SUCCESS.
        final JsonObjectRequest getUserInfoRequest = new JsonObjectRequest(Request.Method.GET,
                ApiUrls.currentUserDetailsUrl,
                null,
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        try {
                            final UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                            finishWithResult(userInfo, "SUCCESS");
                        } catch (Exception e) {
                        }
                    }
                },
                error -> {
                    // By the time this runs the order has already been checked out, so a failed
                    // refresh still reports SUCCESS, carrying the cached userInfo from onCreate
                    // instead of fresh data.
                    try {
                        finishWithResult(userInfo, "SUCCESS");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header is built from the stored OAuth access token each time the request is
                // sent, prefixed with "bearer ".
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OAuthUtils.getToken(AggrePayActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(getUserInfoRequest);
        VolleySingleton.getInstance(AggrePayActivity.this).addToRequestQueue(getUserInfoRequest, "GET_USER_INFO_REQUEST");
    }

    //pay
    private void startPaymentSdk(AggrePayPrepareOrder aggrePayPrepareOrder) {

        // Each server-supplied field is copied into the SDK parameters unchanged; only the
        // auto-refund flag and the payment endpoint are fixed here on the client.
        final AggrePayRequestParams aggrePayRequestParams = aggrePayPrepareOrder.getRequestParameters();
        com.test.pg.secure.pgsdkv4.PaymentParams pgRequest = new com.test.pg.secure.pgsdkv4.PaymentParams();
        pgRequest.setAPiKey(aggrePayRequestParams.getApiKey());
        pgRequest.setAmount(aggrePayRequestParams.getAmount());
        pgRequest.setEmail(aggrePayRequestParams.getEmail());
        pgRequest.setName(aggrePayRequestParams.getName());
        pgRequest.setPhone(aggrePayRequestParams.getPhone());
        pgRequest.setOrderId(aggrePayRequestParams.getOrderId());
        pgRequest.setCurrency(aggrePayRequestParams.getCurrency());
        pgRequest.setDescription(aggrePayRequestParams.getDescription());
        pgRequest.setCity(aggrePayRequestParams.getCity());
        pgRequest.setState(aggrePayRequestParams.getState());
        pgRequest.setZipCode(aggrePayRequestParams.getZipCode());
        pgRequest.setCountry(aggrePayRequestParams.getCountry());
        pgRequest.setReturnUrl(aggrePayRequestParams.getReturnUrl());
        pgRequest.setMode(aggrePayRequestParams.getMode());
        // Auto-refund is always disabled, whatever the server sent.
        pgRequest.setEnableAutoRefund("n");
        pgRequest.setSplitEnforceStrict(aggrePayRequestParams.getSplitEnforceStrict());
        pgRequest.setPaymentUrl("https://biz.aggrepaypayments.com");

        // initiatePaymentProcess hands control to the SDK with this activity, and its outcome is
        // picked up in onActivityResult, which matches on PGConstants.REQUEST_CODE.
        com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer pgSdk = new com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer(pgRequest, this);
        pgSdk.initiatePaymentProcess();

    }

    // prepare the order on the server and get the payment request parameters
    public void prepareOrder(SubscriptionPackage subscriptionPackage) {
        // Device details and the package age go in the JSON body, while the package id is appended
        // to the URL path.
        final Map<String, Object> paramsPost = new HashMap<>();
        try {
            paramsPost.put("Manufacturer", Build.MANUFACTURER);
            paramsPost.put("Model", Build.MODEL);
            paramsPost.put("Device", Build.DEVICE);
            paramsPost.put("Platform", "ANDROID");
            paramsPost.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            paramsPost.put("AppVersion", "1.7.2");
            paramsPost.put("Age", subscriptionPackage.getAge());


        } catch (Exception e) {
            e.printStackTrace();
        }
        final org.json.JSONObject postParams = new org.json.JSONObject(paramsPost);
        final JsonObjectRequest prepareOrderRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.aggrePayPrepareUrl + subscriptionPackage.getId(),
                postParams,
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        try {
                            // The parsed response's requestParameters drive the SDK; a parse
                            // failure or missing parameters is caught below and only logged.
                            final AggrePayPrepareOrder orderResponse = new Gson().fromJson(response.toString(), AggrePayPrepareOrder.class);
                            startPaymentSdk(orderResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // finish activity with a failed result
                        finishWithResult(new UserInfo(), "FAILED");

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OAuthUtils.getToken(AggrePayActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(prepareOrderRequest);

        VolleySingleton.getInstance(AggrePayActivity.this).addToRequestQueue(prepareOrderRequest, "AGGRE_PAY_PREPARE_ORDER");

    }


    /**
     * Status is compared case-insensitively, so "SUCCESS" or "success" marks success and any other
     * string marks failure. RESULT_OK is set in both cases, so callers must read paymentSucceeded
     * from the JSON stored under "paymentResponse" rather than the result code.
     */
    public void finishWithResult(UserInfo userInfo, String status) {
        final PaymentResultResponsePojo paymentRequestObject = new PaymentResultResponsePojo();
        paymentRequestObject.setPaymentGetwayName("AGGREPAY");
        paymentRequestObject.setUserInfo(userInfo);
        if (status.equalsIgnoreCase("SUCCESS")) {
            paymentRequestObject.setPaymentSucceeded(true);
        } else {
            paymentRequestObject.setPaymentSucceeded(false);

        }
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentRequestObject));
        setResult(Activity.RESULT_OK, returnIntent);

        finish();


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextUtils wraps the base context first and ViewPump wraps that, so both wrappers
        // apply to this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code skip this block and only reach super.
        if (requestCode == com.test.pg.secure.pgsdkv4.PGConstants.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {

                    // The SDK result is a JSON string; success needs both a payment_response key
                    // and a status of exactly "success", compared case-sensitively.
                    String result = data.getStringExtra(com.test.pg.secure.pgsdkv4.PGConstants.PAYMENT_RESPONSE);
                    if (result == null) {
                        // transaction status unknown, considered as failed
                        finishWithResult(new UserInfo(), "FAILED");
                    } else {
                        org.json.JSONObject resultJSON = new org.json.JSONObject(result);
                        if (resultJSON.has("payment_response") && resultJSON.getString("status").equals("success")) {
                            // checkout server
                            org.json.JSONObject paymentObject = new org.json.JSONObject(resultJSON.getString("payment_response"));
                            checkoutOrder(paymentObject);
                        } else {
                            // error
                            finishWithResult(new UserInfo(), "FAILED");
                        }

                    }
                } catch (Exception e) {
                    // Null data, a missing status key (getString throws) or malformed JSON all
                    // land here and are reported as FAILED.
                    e.printStackTrace();
                    finishWithResult(new UserInfo(), "FAILED");
                }
            } else {
                // A cancelled payment or any other non-OK result code is treated as a failure.
                finishWithResult(new UserInfo(), "FAILED");


            }
        }
        // super is called in every case, including after finish has been requested above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);
        // The user JSON is stored in preferences under the userDetailsHeaderName key.
        final String userString = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
        userInfo = new Gson().fromJson(userString, UserInfo.class);
        // The package arrives as JSON in the "subscriptionDetails" extra, and the order is
        // prepared straight away, so the payment flow starts as soon as the activity is created.
        final SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        prepareOrder(subscriptionPackage);

    }

    // checkout order with the server
    public void checkoutOrder(org.json.JSONObject paymentResponse) {
        // The SDK's payment_response object is posted unchanged as the body; the server's reply is
        // not read, and its success only triggers the profile refresh.
        final JsonObjectRequest checkoutRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.aggrePaySuccessUrl,
                paymentResponse,
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {

                        // fetch user info

                        fetchUserInfo();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OAuthUtils.getToken(AggrePayActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(checkoutRequest);

        VolleySingleton.getInstance(AggrePayActivity.this).addToRequestQueue(checkoutRequest, "AGGRE_PAY_CHECKOUT_ORDER");


    }


}
