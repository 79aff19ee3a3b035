/*
 * Runs a one-time PayPal payment through Braintree and hands the outcome back to the activity that
 * launched it. onCreate decodes the package from the intent, and requestPaypalOrder posts device
 * details to the prepare endpoint, whose reply supplies a client token, amount and currency used
 * to start a Braintree one-time payment. Braintree then calls back onPaymentMethodNonceCreated,
 * onError or onCancel; a PayPal nonce is posted with the stored order id to the checkout endpoint
 * by submitPaymentNonce. Errors, cancellation and the checkout reply each close the activity
 * through finishWithResult. The paypalOrder field is the shared state: the order reply sets it
 * before checkout reads it.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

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

public class PaypalActivity extends AppCompatActivity implements PaymentMethodNonceCreatedListener, ConfigurationListener, BraintreeErrorListener, BraintreeCancelListener {

    /**
     * Filled from the prepare reply; submitPaymentNonce reads its consumer order id, so it stays
     * null until that reply arrives.
     */
    PaypalOrderPojo paypalOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);

        // The package arrives as a JSON string in the "subscriptionDetails" extra and is decoded
        // with Gson before the order request is built.
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        requestPaypalOrder(subscriptionPackage);

    }

    /**
     * Posts device and package details as a JSON body to the prepare URL with the package id
     * appended; on reply it stores the order and opens the Braintree one-time payment, and on any
     * network error it finishes the activity as failed.
     */
    public void requestPaypalOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, String> params2 = new HashMap<>();

        // Any exception while filling the map is only printed; the request still goes out with
        // whatever keys were added before it.
        try {
            params2.put("Manufacturer", Build.MANUFACTURER);
            params2.put("Model", Build.MODEL);
            params2.put("Device", Build.DEVICE);
            params2.put("Platform", "ANDROID");
            params2.put("PlatformOSVersion", String.valueOf(Build.VERSION.SDK_INT));
            // The app version is sent as a fixed string rather than read from the installed
            // package.
            params2.put("AppVersion", "1.7.2");
            params2.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each map entry becomes a top-level field of the JSON request body.
        JSONObject jsonObject = new JSONObject(params2);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.braintreePrepareUrl + subscriptionPackage.getId(), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stored in the field so that submitPaymentNonce can later send the
                        // consumer order id.
                        paypalOrder = new Gson().fromJson(response.toString(), PaypalOrderPojo.class);

                        try {
                            // The fragment is bound to this activity with the server's client
                            // token, so Braintree delivers nonce, error and cancel events to the
                            // listener methods below.
                            BraintreeFragment mBraintreeFragment = BraintreeFragment.newInstance(PaypalActivity.this, paypalOrder.getClientToken());

                            // Concatenating with an empty string turns the amount into its text
                            // form, for example 499 becomes "499", as the request constructor
                            // takes a string.
                            PayPalRequest paypalRequest = new PayPalRequest(paypalOrder.getConsumerOrder().getOrderDetails().getAmount() + "");
                            paypalRequest.currencyCode(paypalOrder.getConsumerOrder().getOrderDetails().getCurrency());
                            // Asks PayPal to authorize the amount rather than settle it at once.
                            paypalRequest.intent("authorize");

                            // Opens the PayPal flow; the result arrives later through the listener
                            // callbacks, not as a return value.
                            PayPal.requestOneTimePayment(mBraintreeFragment, paypalRequest);
                        } catch (InvalidArgumentException braintreeException) {
                            braintreeException.printStackTrace();
                            finishWithResult(new UserInfo(), "FAILED");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The failed result is set before logging; finish only schedules the
                        // close, so the body logging below still runs.
                        finishWithResult(new UserInfo(), "FAILED");

                        if (error != null && error.networkResponse != null)
                            try {
                                // Logs the raw error body as UTF-8 text, only when the server sent
                                // a response.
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


                // Volley asks for headers when the request is sent, so the OAuth access token is
                // read at that moment and sent as a bearer value.
                params.put("authorization", "bearer " + OAuthUtils.getToken(PaypalActivity.this).getAccessToken());

                return params;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // The request joins the shared Volley queue under the tag "PAYPAL_ORDER_ID", after the
        // retry policy from AppUtils is applied.
        VolleySingleton.getInstance(PaypalActivity.this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Any Braintree error ends the flow with a failed result and an empty UserInfo; only a fixed
     * message is logged, not the exception.
     */
    @Override
    public void onError(Exception e) {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("Error", "Error");
    }

    /**
     * Only a PayPal account nonce is forwarded to checkout; any other nonce type is ignored and
     * the activity stays open.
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
     * Braintree's configuration callback needs no action in this flow.
     */
    @Override
    public void onConfigurationFetched(Configuration configuration) {


    }


    /**
     * Posts the nonce, order id and payer id as form fields to the checkout URL; a reply is parsed
     * as UserInfo and reported as success, while any error is reported as failure with an empty
     * UserInfo.
     */
    private void submitPaymentNonce(PayPalAccountNonce nonce) {

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiUrls.braintreeCheckoutUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The reply body is decoded straight into UserInfo; Gson maps the matching
                        // fields and leaves the rest at their defaults.
                        com.lansavan.app.nui.commonPojos.UserInfo userInfoResponse = new Gson().fromJson(response, com.lansavan.app.nui.commonPojos.UserInfo.class);
                        finishWithResult(userInfoResponse, "SUCCESS");

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Checkout sends the same bearer token header as the order request.
                params.put("authorization", "bearer " + OAuthUtils.getToken(PaypalActivity.this).getAccessToken());

                return params;
            }


            @Override
            protected Map<String, String> getParams() {
                Random rand = new Random();
                int randomNum = rand.nextInt((60) + 1);
                Map<String, String> params = new HashMap<>();
                params.put("paymentMethodNonce", nonce.getNonce());
                // Relies on paypalOrder from the order reply; a nonce can only arrive after that
                // reply started the flow, so the field is set by then.
                params.put("consumerOrderId", paypalOrder.getConsumerOrder().getId());
                // The PayPal payer id is sent under the "paymentID" key.
                params.put("paymentID", nonce.getPayerId());

                return params;
            }
        };


        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(PaypalActivity.this).addToRequestQueue(jsonObjectRequest, "GET_OTP");

    }


    /**
     * Packs the outcome as JSON under "paymentResponse" and closes the activity; RESULT_OK is set
     * for failures too, so the caller must read paymentSucceeded rather than the result code.
     */
    public void finishWithResult(UserInfo userInfo, String status) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("PAYPAL");
        paymentResultResponsePojo.setUserInfo(userInfo);

        // Only "SUCCESS", ignoring case, counts as success; "FAILED" or any other text gives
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
     * Runs when the user leaves the PayPal flow; cancelling is reported the same way as a failed
     * payment.
     */
    @Override
    public void onCancel(int requestCode) {

        Log.e("Error", "Cancel");
        finishWithResult(new UserInfo(), "FAILED");
    }


    /**
     * The base context is wrapped first by ContextUtils and then by ViewPump before being
     * attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }
}
