package com.lansavan.app.nui.subscriptionScreen.paymentGateways.payU;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.payU.Pojos.PayUOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.utils.PayUCheckoutProConstants;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * PayU payment. It asks the server to prepare an order for the package, opens PayU checkout with
 * the order's PayU parameters (the hashes PayU asks for are made by the server), then asks the
 * server to check the transaction, which answers the updated UserInfo. Every outcome ends in
 * finishWithResult, with RESULT_OK and the outcome in "paymentResponse".
 */
public class PayUActivity extends AppCompatActivity {

    PayUOrderPojo payUOrder;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        prepareOrder(subscriptionPackage);
    }

    public void prepareOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Manufacturer", Build.MANUFACTURER);
        params.put("Model", Build.MODEL);
        params.put("Device", Build.DEVICE);
        params.put("Platform", "ANDROID");
        params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
        params.put("AppVersion", "1.7.2");
        params.put("Age", subscriptionPackage.getAge());
        postRequest(ApiUrls.payUPrepareUrl + subscriptionPackage.getId(), new JSONObject(params), "PAYU_ORDER_ID", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                payUOrder = new Gson().fromJson(response.toString(), PayUOrderPojo.class);
                openCheckout();
            }
        });
    }

    private void openCheckout() {
        Map<String, String> payUParams = payUOrder.getPayUParams();
        PayUPaymentParams paymentParams = new PayUPaymentParams.Builder()
                .setKey(payUParams.get("key"))
                .setTransactionId(payUParams.get("txnid"))
                .setAmount(payUParams.get("amount"))
                .setProductInfo(payUParams.get("productinfo"))
                .setFirstName(payUParams.get("firstname"))
                .setEmail(payUParams.get("email"))
                .setPhone(payUParams.get("phone"))
                .setSurl(payUParams.get("surl"))
                .setFurl(payUParams.get("furl"))
                .build();
        PayUCheckoutPro.open(this, paymentParams, new PayUCheckoutProListener() {
            @Override
            public void onPaymentSuccess(Object response) {
                checkTransaction();
            }

            @Override
            public void onPaymentFailure(Object response) {
                finishWithResult(new UserInfo(), "FAILED");
            }

            @Override
            public void onPaymentCancel(boolean isTxnInitiated) {
                finishWithResult(new UserInfo(), "FAILED");
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                finishWithResult(new UserInfo(), "FAILED");
            }

            @Override
            public void setWebViewProperties(WebView webView, Object bank) {
            }

            @Override
            public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                generateHashAtServer(valueMap.get(PayUCheckoutProConstants.CP_HASH_NAME), valueMap.get(PayUCheckoutProConstants.CP_HASH_STRING), hashGenerationListener);
            }
        });
    }

    /**
     * The salt stays on the server: it signs the hash string PayU gives and answers the hash under
     * its name.
     */
    private void generateHashAtServer(String hashName, String hashString, PayUHashGenerationListener hashGenerationListener) {
        Map<String, String> params = new HashMap<>();
        params.put("hashName", hashName);
        params.put("hashString", hashString);
        postRequest(ApiUrls.payUHashUrl, new JSONObject(params), "PAYU_HASH", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, String> hashes = new HashMap<>();
                hashes.put(hashName, response.optString("hash"));
                hashGenerationListener.onHashGenerated(hashes);
            }
        });
    }

    /**
     * PayU's success callback is not trusted by itself: the server checks the transaction and
     * answers the updated UserInfo, and any error status is a failure.
     */
    private void checkTransaction() {
        Map<String, String> params = new HashMap<>();
        params.put("consumerOrderId", payUOrder.getConsumerOrder().getId());
        params.put("txnid", payUOrder.getPayUParams().get("txnid"));
        postRequest(ApiUrls.payUCheckTransactionUrl, new JSONObject(params), "PAYU_CHECK_TRANSACTION", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                finishWithResult(new Gson().fromJson(response.toString(), UserInfo.class), "SUCCESS");
            }
        });
    }

    /** An authorised JSON POST; any error ends the payment as failed. */
    private void postRequest(String url, JSONObject body, String tag, Response.Listener<JSONObject> listener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(PayUActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, tag);
    }

    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAY_U");
        paymentResultResponsePojo.setUserInfo(userInfo);
        paymentResultResponsePojo.setPaymentSucceeded(status.equalsIgnoreCase("SUCCESS"));
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
