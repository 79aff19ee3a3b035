/*
 * Sets up a PayPal billing agreement through Braintree for an auto-renewing package and returns
 * the outcome to the launching activity. The steps match PaypalActivity, but the recurring prepare
 * and checkout URLs are used and a billing agreement with no amount is requested instead of a
 * one-time payment. onCreate decodes the package, requestPaypalOrder fetches the client token and
 * order, and Braintree's nonce callback passes a PayPal nonce to submitPaymentNonce. Errors,
 * cancellation and the checkout reply each close the activity through finishWithResult, and
 * paypalOrder, set by the order reply, must be present before the checkout fields are built.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal.Pojos.PaypalOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PaypalAutoRenewActivity extends AppCompatActivity implements PaymentMethodNonceCreatedListener, ConfigurationListener, BraintreeErrorListener, BraintreeCancelListener {

    /**
     * Set from the recurring prepare reply; its consumer order id is sent at checkout, so it is
     * null until that reply arrives.
     */
    PaypalOrderPojo paypalOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_auto_renew);
        ButterKnife.bind(this);

        // Decodes the package sent as JSON in the "subscriptionDetails" extra.
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);


        // Logs the decoded package again as JSON under the tag "package".
        Log.e("package",new Gson().toJson(subscriptionPackage));
        requestPaypalOrder(subscriptionPackage);

    }

    /**
     * Posts device and package details to the recurring prepare URL with the package id appended;
     * the reply's client token starts a billing agreement, and a network error finishes the
     * activity as failed.
     */
    public void requestPaypalOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, String> params2 = new HashMap<>();

        // An exception while filling the map is only printed, and the request is still sent with
        // the keys added so far.
        try {
            params2.put("Manufacturer", Build.MANUFACTURER);
            params2.put("Model", Build.MODEL);
            params2.put("Device", Build.DEVICE);
            params2.put("Platform", "ANDROID");
            params2.put("PlatformOSVersion", String.valueOf(Build.VERSION.SDK_INT));
            params2.put("AppVersion", "1.7.2");
            params2.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map entries become the fields of the JSON request body.
        JSONObject jsonObject = new JSONObject(params2);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.braintreeRecurringPrepareUrl + subscriptionPackage.getId(), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Kept in the field so checkout can send the consumer order id once a
                        // nonce arrives.
                        paypalOrder = new Gson().fromJson(response.toString(), PaypalOrderPojo.class);

                        try {
                            // Binding the fragment to this activity routes Braintree's nonce,
                            // error and cancel events to the listener methods below.
                            BraintreeFragment mBraintreeFragment = BraintreeFragment.newInstance(PaypalAutoRenewActivity.this, paypalOrder.getClientToken());

                            // No amount is given, since a billing agreement approves future
                            // charges rather than a single payment of a set sum.
                            PayPalRequest paypalRequest = new PayPalRequest();
                            // The locale code is fixed at "US" whatever the device locale is.
                            paypalRequest.localeCode("US");
                            // The agreement description is the same fixed text for every package.
                            paypalRequest.billingAgreementDescription("Your agreement description");
                            // Starts the billing agreement flow; its result comes back through the
                            // listener callbacks.
                            PayPal.requestBillingAgreement(mBraintreeFragment, paypalRequest);
                        } catch (InvalidArgumentException braintreeException) {
                            braintreeException.printStackTrace();
                            finishWithResult(new UserInfo(), "FAILED");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The failed result is set first; finish only schedules the close, so the
                        // error body is still logged below.
                        finishWithResult(new UserInfo(), "FAILED");

                        if (error != null && error.networkResponse != null)
                            try {
                                Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // The original error is passed on, not the parsed one
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();


                // Headers are built when Volley sends the request, so the current OAuth access
                // token goes out as a bearer value.
                params.put("authorization", "bearer " + OAuthUtils.getToken(PaypalAutoRenewActivity.this).getAccessToken());

                return params;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // Queued under the tag "PAYPAL_ORDER_ID" after AppUtils applies its retry policy.
        VolleySingleton.getInstance(PaypalAutoRenewActivity.this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Reports a failed result first, then logs the exception message.
     */
    @Override
    public void onError(Exception e) {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("Error", e.getMessage());
    }

    /**
     * Only a PayPal account nonce goes on to checkout; any other nonce type is dropped and the
     * activity stays open.
     */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        paymentMethodNonce.getNonce();
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce paypalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;
            // The payer details are read but not used
            paypalAccountNonce.getEmail();
            paypalAccountNonce.getFirstName();
            paypalAccountNonce.getLastName();
            paypalAccountNonce.getPhone();
            paypalAccountNonce.getBillingAddress();
            paypalAccountNonce.getShippingAddress();

            submitPaymentNonce(paypalAccountNonce);
        }
    }

    /**
     * No action is needed when Braintree's configuration is fetched.
     */
    @Override
    public void onConfigurationFetched(Configuration configuration) {

    }


    /**
     * Posts the nonce, order id and payer id as form fields to the recurring checkout URL; a reply
     * is parsed as UserInfo and reported as success, and any error as failure.
     */
    private void submitPaymentNonce(PayPalAccountNonce nonce) {

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiUrls.braintreeRecurringCheckoutUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The reply body is decoded into UserInfo, with unmatched fields left at
                        // their defaults.
                        com.lansavan.app.nui.commonPojos.UserInfo userInfoResponse = new Gson().fromJson(response, com.lansavan.app.nui.commonPojos.UserInfo.class);
                        finishWithResult(userInfoResponse, "SUCCESS");

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When the server sent an error body, its status code and text are logged
                        // and shown in a short toast, for example "400  :  " followed by the body,
                        // before finishing; with no response only the failed result is set.
                        if (error != null && error.networkResponse != null) {
                            try {
                                String json = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll", json);
                                Toast.makeText(PaypalAutoRenewActivity.this, error.networkResponse.statusCode + "  :  " + json, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Failure is reported after the toast, so the toast is shown while the
                        // activity is still open.
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Checkout uses the same bearer token header as the order request.
                params.put("authorization", "bearer " + OAuthUtils.getToken(PaypalAutoRenewActivity.this).getAccessToken());

                return params;
            }


            @Override
            protected Map<String, String> getParams() {
                Random rand = new Random();
                int randomNum = rand.nextInt((60) + 1);
                Map<String, String> params = new HashMap<>();
                params.put("paymentMethodNonce", nonce.getNonce());
                // Uses paypalOrder from the order reply; a nonce only arrives after that reply
                // started the agreement flow, so the field is set by then.
                params.put("consumerOrderId", paypalOrder.getConsumerOrder().getId());
                // The PayPal payer id goes under the "paymentID" key.
                params.put("paymentID", nonce.getPayerId());

                return params;
            }
        };


        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(PaypalAutoRenewActivity.this).addToRequestQueue(jsonObjectRequest, "GET_OTP");

    }


    /**
     * Serializes the outcome under "paymentResponse" and closes; RESULT_OK is used even for
     * failures, so the caller must check paymentSucceeded.
     */
    public void finishWithResult(UserInfo userInfo, String status) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL");
        paymentResultResponsePojo.setUserInfo(userInfo);

        // Only "SUCCESS", in any letter case, sets the flag to true; every other status gives
        // false.
        if (status.equalsIgnoreCase("SUCCESS"))
            paymentResultResponsePojo.setPaymentSucceeded(true);
        else
            paymentResultResponsePojo.setPaymentSucceeded(false);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Leaving the PayPal flow is reported to the caller as a failed payment.
     */
    @Override
    public void onCancel(int requestCode) {
        Log.e("Error", "Cancel");
        finishWithResult(new UserInfo(), "FAILED");
    }

    /**
     * Wraps the base context with ContextUtils and then ViewPump before attaching it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }
}
