package com.lansavan.app.nui.subscriptionScreen.paymentGateways.googleInAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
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
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.googleInAppPurchase.Pojos.GoogleInAppOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play in-app purchase. It asks the server to prepare an order for the package, buys the
 * order's Play product through the billing client, then posts the purchase to the server, which
 * answers the updated UserInfo. Every outcome ends in finishWithResult, with RESULT_OK and the
 * outcome in "paymentResponse".
 */
public class GoogleInAppPurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    GoogleInAppOrderPojo inAppOrder;
    BillingClient billingClient;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        SubscriptionPackage subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        prepareOrder(subscriptionPackage);
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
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
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.googleIapPrepareUrl + subscriptionPackage.getId(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        inAppOrder = new Gson().fromJson(response.toString(), GoogleInAppOrderPojo.class);
                        startBilling();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GOOGLE_IAP_ORDER_ID");
    }

    /**
     * Connects to Play, looks up the order's product and opens Play's purchase flow for it, tagged
     * with the order's account id. The result arrives in onPurchasesUpdated.
     */
    private void startBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    finishWithResult(new UserInfo(), "FAILED");
                    return;
                }
                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(inAppOrder.getProductId()))
                        .setType(BillingClient.SkuType.INAPP).build();
                billingClient.querySkuDetailsAsync(skuDetailsParams, (skuResult, skuDetailsList) -> {
                    if (skuResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.isEmpty()) {
                        finishWithResult(new UserInfo(), "FAILED");
                        return;
                    }
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .setObfuscatedAccountId(inAppOrder.getObfuscatedAccountId()).build();
                    if (billingClient.launchBillingFlow(GoogleInAppPurchaseActivity.this, flowParams).getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only a completed purchase of the order's product goes on to the server; a cancel, an error or
     * a pending purchase reports failure.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && inAppOrder.getProductId().equals(purchase.getSku())) {
                    confirmPurchase(purchase);
                    return;
                }
            }
        }
        finishWithResult(new UserInfo(), "FAILED");
    }

    /**
     * The server checks the purchase and answers the updated UserInfo; any error status is a
     * failure.
     */
    private void confirmPurchase(Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        params.put("consumerOrderId", inAppOrder.getConsumerOrder().getId());
        params.put("productId", purchase.getSku());
        params.put("purchaseToken", purchase.getPurchaseToken());
        params.put("googleOrderId", purchase.getOrderId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.googleInAppSuccessUrl, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        finishWithResult(new Gson().fromJson(response.toString(), UserInfo.class), "SUCCESS");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(GoogleInAppPurchaseActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GOOGLE_IAP_SUCCESS");
    }

    public void finishWithResult(UserInfo userInfo, String status) {
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("GOOGLE_INAPP_V2");
        paymentResultResponsePojo.setUserInfo(userInfo);
        paymentResultResponsePojo.setPaymentSucceeded(status.equalsIgnoreCase("SUCCESS"));
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
