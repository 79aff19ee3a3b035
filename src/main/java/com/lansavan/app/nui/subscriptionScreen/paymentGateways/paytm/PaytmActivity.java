/*
 * Runs one Paytm payment for a subscription package and returns the outcome to the calling screen.
 * onCreate reads the package and fetchPaytmOrder posts to the prepare endpoint. The paytmParams in
 * its reply become a PaytmOrder that startPaytmTransaction hands to the Paytm production service.
 * The SDK then calls back this activity: onTransactionResponse copies the transaction bundle into
 * JSON, and postPaytmTransaction sends it to the checkout endpoint. Server replies, request
 * errors, cancels and SDK failures other than a missing network end in finishWithResult, which
 * closes the activity.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytm;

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
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytm.Pojos.PaytmOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Passed to the Paytm SDK as both the launching activity and the transaction callback, so the
 * SDK's results arrive in the methods below.
 */
public class PaytmActivity extends AppCompatActivity implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {


    /**
     * Posts the Paytm transaction fields as a JSON body to the checkout endpoint. The server's
     * reply is parsed as UserInfo and reported as SUCCESS; any Volley error reports FAILED.
     */
    private void postPaytmTransaction(JSONObject postData) {
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                UserInfo pojo = new Gson().fromJson(response.toString(), UserInfo.class);
                finishWithResult(pojo, "SUCCESS");
            }
        };

        // define error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when no HTTP reply came, for example on a timeout. The
                // resulting exception is caught, so FAILED is still reported below.
                try {
                    Log.e("BODYYYYYYY", new String(error.networkResponse.data, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishWithResult(new UserInfo(), "FAILED");
            }
        };

        JsonObjectRequest objectPostRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.paytmCheckoutUrl, postData, successListener, errorListener) {

            // Returns the error unchanged, so errorListener gets the original networkResponse.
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
                HashMap<String, String> headers = new HashMap<String, String>();
                // The bearer token is read from OAuthUtils each time Volley builds the headers.
                headers.put("authorization", "bearer " + OAuthUtils.getToken(PaytmActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(objectPostRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectPostRequest, "GET_PRODUCT_REVIEWS");
    }

    private void startPaytmTransaction(com.paytm.pgsdk.PaytmOrder order) {
        // Uses the production Paytm environment; the order comes from the prepare reply and is set
        // by initialize before the transaction starts.
        com.paytm.pgsdk.PaytmPGService paytmService = com.paytm.pgsdk.PaytmPGService.getProductionService();
        paytmService.initialize(order, null);
        paytmService.startPaymentTransaction(this, true, true, this);
    }

    /**
     * Wraps the result with gateway name PAYTM and paymentSucceeded true only for a
     * case-insensitive SUCCESS, then returns it as JSON under paymentResponse.
     */
    public void finishWithResult(UserInfo user, String flag) {
        PaymentResultResponsePojo pojo = new PaymentResultResponsePojo();
        pojo.setPaymentGetwayName("PAYTM");
        pojo.setUserInfo(user);
        if (flag.equalsIgnoreCase("SUCCESS"))
            pojo.setPaymentSucceeded(true);
        else
            pojo.setPaymentSucceeded(false);
        Intent returnIntent = new Intent();
        Gson gson = new Gson();
        String jsonPojo = gson.toJson(pojo);
        returnIntent.putExtra("paymentResponse", jsonPojo);
        // RESULT_OK is used for failures too; paymentSucceeded carries the outcome.
        int resultCode = Activity.RESULT_OK;
        setResult(resultCode, returnIntent);
        finish();
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ContextUtils first and ViewPump second.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }

    /**
     * A Paytm UI error ends the payment as failed; the message is not passed on.
     */
    @Override
    public void someUIErrorOccurred(String inErrorMessage) {

        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on UI error Occur");

    }

    /**
     * An SDK authentication failure is reported as FAILED with an empty UserInfo.
     */
    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {

        Log.e("PAYTM", "on Auth failed");
        finishWithResult(new UserInfo(), "FAILED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        ButterKnife.bind(this);

        // The caller must pass the package as JSON under subscriptionDetails; its id and age go
        // into the prepare request.
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        fetchPaytmOrder(subscriptionPackage);

    }

    /**
     * Any change in pointer capture for this activity also ends the payment as failed.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.e("PAYTM", "on ponter capter change");
        finishWithResult(new UserInfo(), "FAILED");
    }

    /**
     * Only logs, so the activity stays open without a result when the SDK reports no network.
     */
    @Override
    public void networkNotAvailable() {
        Log.e("PAYTM", "on Network Not available");
    }

    /**
     * Web page load errors from the SDK end the payment as failed.
     */
    @Override
    public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl) {
        Log.e("PAYTM", "on weberror");

        finishWithResult(new UserInfo(), "FAILED");
    }

    /**
     * A cancel is reported the same way as a failure.
     */
    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        finishWithResult(new UserInfo(), "FAILED");
        Log.e("PAYTM", "on cancel");

    }

    /**
     * Copies every key of the Paytm response bundle into a JSON object under the same key and
     * sends it to the checkout endpoint, whose reply decides the result. An exception while
     * building it reports FAILED.
     */
    @Override
    public void onTransactionResponse(Bundle inResponse) {
        try {


            JSONObject params = new JSONObject();

            Iterator<String> iterator = inResponse.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    params.put(key, inResponse.get(key));
                } catch (JSONException e) {
                    finishWithResult(new UserInfo(), "FAILED");
                }
            }
            postPaytmTransaction(params);
        } catch (Exception e) {
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    /**
     * Posts device details and the package age as the JSON body to paytmPrepareUrl with the
     * package id appended. The paytmParams in the reply start the Paytm transaction.
     */
    public void fetchPaytmOrder(SubscriptionPackage subscriptionPackage) {


        HashMap<String, String> headers = new HashMap<String, String>();
        // Age is put last, so a failure reading it leaves the device fields in the body and only
        // prints the trace.
        try {
            headers.put("Manufacturer", Build.MANUFACTURER);
            headers.put("Model", Build.MODEL);
            headers.put("Device", Build.DEVICE);
            headers.put("Platform", "ANDROID");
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
                // The paytmParams from the reply are wrapped as the SDK's PaytmOrder without
                // changes here.
                PaytmOrderPojo paytmOrder = new Gson().fromJson(response.toString(), PaytmOrderPojo.class);
                com.paytm.pgsdk.PaytmOrder Order = new com.paytm.pgsdk.PaytmOrder(paytmOrder.getPaytmParams());
                startPaytmTransaction(Order);


            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A prepare failure ends the activity as FAILED before the Paytm flow starts.
                finishWithResult(new UserInfo(), "FAILED");
            }
        };

        // 1 is Volley's Request.Method.POST.
        JsonObjectRequest objectPostRequest = new JsonObjectRequest(1
                , ApiUrls.paytmPrepareUrl+subscriptionPackage.getId(),
                headersObject, successListener, errorListener) {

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
                // Only the bearer token is an HTTP header; the map named headers above is the
                // request body.
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("authorization", "bearer " + OAuthUtils.getToken(PaytmActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(objectPostRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(objectPostRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

}
