/*
 * Runs one PayPal payment through Braintree for a subscription package and returns the outcome to
 * the calling screen. onCreate reads the package and fetchPaypalOrder posts to the prepare
 * endpoint. Its reply, kept in paypalOrder, supplies the client token, amount and currency for a
 * one-time PayPal request. Braintree then calls onPaymentMethodNonceCreated, and sendNonceToServer
 * posts the nonce with the order id to the checkout endpoint. Checkout success, prepare or
 * checkout errors, Braintree errors and cancels all end in finishWithResult, which closes the
 * activity.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypalIndia;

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
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypalIndia.Pojos.PaypalIndiaOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * BraintreeFragment.newInstance is given this activity, and the fragment reports the nonce, cancel
 * and error through the listener interfaces implemented here.
 */
public class PaypalIndiaActivity extends AppCompatActivity implements PaymentMethodNonceCreatedListener, ConfigurationListener,
        com.braintreepayments.api.interfaces.BraintreeCancelListener, com.braintreepayments.api.interfaces.BraintreeErrorListener {


    /**
     * Set by the prepare reply in fetchPaypalOrder. sendNonceToServer reads its consumer order id,
     * and a nonce only arrives after the PayPal flow that this reply starts, so the field is
     * filled by then.
     */
    PaypalIndiaOrderPojo paypalOrder;


    /**
     * Posts the nonce as form parameters to the India checkout endpoint. A reply body is parsed as
     * UserInfo and reported as SUCCESS; any Volley error reports FAILED with an empty UserInfo.
     */
    private void sendNonceToServer(PayPalAccountNonce nonce) {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                UserInfo pojo = new Gson().fromJson(response, UserInfo.class);
                finishWithResult(pojo, "SUCCESS");
            }
        };

        // define error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");

            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.braintreeIndiaCheckoutUrl, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Built each time Volley asks for headers, so the access token is read when the
                // request is sent.
                params.put("authorization", "bearer " + OAuthUtils.getToken(PaypalIndiaActivity.this).getAccessToken());
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Random rand = new Random();
                int randNum = rand.nextInt(61);
                Map<String, String> mp = new HashMap<>();
                // nonce.getNonce() and nonce.getPayerId() are sent as they come. The consumer order id ties this
                // payment to the prepared order.
                mp.put("paymentMethodNonce", nonce.getNonce());
                mp.put("consumerOrderId", paypalOrder.getConsumerOrder().getId());
                mp.put("paymentID", nonce.getPayerId());
                return mp;
            }
        };

        AppUtils.applyRetryPolicy(stringRequest);
        // add the request object to the queue to be executed
        VolleySingleton.getInstance(PaypalIndiaActivity.this).addToRequestQueue(stringRequest, "GET_OTP");
    }


    /**
     * Braintree errors end the activity as a failed payment with an empty UserInfo, and the log
     * line is written afterwards.
     */
    @Override
    public void onError(Exception e) {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("Error", "Error");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ContextUtils first and ViewPump second, so this activity's
        // context goes through both wrappers.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }

    @Override
    public void onCancel(int requestCode) {
        Log.e("Error", "Cancel");
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);

        // The caller must pass the package as JSON in the subscriptionDetails extra; its id and
        // age feed the prepare request.
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        fetchPaypalOrder(subscriptionPackage);
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        paymentMethodNonce.getNonce();
        // Only PayPalAccountNonce nonces go to the server. For any other type, no result is set here.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce paypalNonce = (PayPalAccountNonce) paymentMethodNonce;
            paypalNonce.getEmail();
            paypalNonce.getFirstName();
            paypalNonce.getLastName();
            paypalNonce.getPhone();
            paypalNonce.getBillingAddress();
            paypalNonce.getShippingAddress();
            sendNonceToServer(paypalNonce);
        }
    }

    /**
     * Posts device details and the package age as the JSON body to the prepare URL with the
     * package id appended. For example, id 12 gives braintreeIndiaPrepareUrl followed by 12. The
     * reply starts the PayPal flow.
     */
    public void fetchPaypalOrder(SubscriptionPackage subscriptionPackage) {

        HashMap<String, String> headers = new HashMap<String, String>();
        // Age is put last, so if reading the package throws, the device fields already put are
        // still sent and the exception is only printed.
        try {
            headers.put("Manufacturer", Build.MANUFACTURER);
            headers.put("Model", Build.MODEL);
            headers.put("Device", Build.DEVICE);
            headers.put("Platform", "ANDROID");
            // String concatenation turns the integer SDK level into text; for example, 29 becomes
            // "29".
            headers.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            headers.put("AppVersion", "1.7.2");
            headers.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject headersObject = new JSONObject(headers);
        final Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Kept in the field because sendNonceToServer needs the consumer order id later.
                paypalOrder = new Gson().fromJson(response.toString(), PaypalIndiaOrderPojo.class);

                BraintreeFragment mBraintreeFragment = null;
                try {
                    mBraintreeFragment = BraintreeFragment.newInstance(PaypalIndiaActivity.this, paypalOrder.getClientToken());
                    // PayPalRequest takes the amount as a string, so the amount is turned into
                    // text by concatenation.
                    PayPalRequest payPalRequest = new PayPalRequest(paypalOrder.getConsumerOrder().getOrderDetails().getAmount() + "");
                    payPalRequest.currencyCode(paypalOrder.getConsumerOrder().getOrderDetails().getCurrency());
                    // The authorize intent asks PayPal to authorize the payment; the nonce that
                    // results is what the checkout call sends.
                    payPalRequest.intent("authorize");
                    PayPal.requestOneTimePayment(mBraintreeFragment, payPalRequest);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The activity is finished first; the server's error body, when present, is then
                // logged as UTF-8 text.
                finishWithResult(new UserInfo(), "FAILED");
                if (error != null && error.networkResponse != null) {
                    try {
                        Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Method 1 is Volley's Request.Method.POST.
        JsonObjectRequest objectPostRequest = new JsonObjectRequest(1
                , ApiUrls.braintreeIndiaPrepareUrl+subscriptionPackage.getId(),
                headersObject, successListener, errorListener) {

            // Returns the error unchanged, so errorListener still sees the original
            // networkResponse.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the bearer token travels as an HTTP header; the device map built above is
                // the request body despite its name.
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("authorization", "bearer " + OAuthUtils.getToken(PaypalIndiaActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(objectPostRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectPostRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Wraps the result with gateway name PAYPAL_INDIA and the user. paymentSucceeded is true only
     * when flag equals SUCCESS ignoring case: "success" gives true and "FAILED" gives false.
     */
    public void finishWithResult(UserInfo user, String flag) {
        PaymentResultResponsePojo pojo = new PaymentResultResponsePojo();
        pojo.setPaymentGetwayName("PAYPAL_INDIA");
        pojo.setUserInfo(user);
        if (flag.equalsIgnoreCase("SUCCESS"))
            pojo.setPaymentSucceeded(true);
        else
            pojo.setPaymentSucceeded(false);
        Intent returnIntent = new Intent();
        Gson gson = new Gson();
        String jsonPojo = gson.toJson(pojo);
        returnIntent.putExtra("paymentResponse", jsonPojo);
        // RESULT_OK is set even for failures, so the caller must read paymentSucceeded from the
        // paymentResponse JSON to tell them apart.
        int resultCode = Activity.RESULT_OK;
        setResult(resultCode, returnIntent);
        finish();
    }

    /**
     * The fetched Braintree configuration is not used.
     */
    @Override
    public void onConfigurationFetched(com.braintreepayments.api.models.Configuration model) {}
}
