/*
 * Runs a Stripe recurring subscription checkout inside a WebView and reports the outcome to the
 * calling screen. onCreate shows a loading dialog and, given a non-empty subscriptionDetails
 * extra, calls createOrder, which posts device details to the subscription URL. The string in the
 * response's client secret field is rendered as an HTML page. The WebView client watches
 * navigation for a subscribe return URL whose status query decides the outcome. A back press or a
 * non-success status asks for confirmation before finishing as FAILED, and finishWithResult always
 * returns RESULT_OK with the outcome in a JSON extra.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripRecurringPayment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonScreens.LoadingDialog;
import com.lansavan.app.databinding.StripePaymentBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe.Pojos.StripePaymentPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StripRecurringPaymentActivity extends AppCompatActivity {

    /**
     * Created in onCreate by data binding; it exposes paymentWebView and receives this activity as
     * a variable.
     */
    StripePaymentBinding binding;
    /**
     * Shown in onCreate, hidden when each page finishes loading and dismissed in finishWithResult,
     * so it must exist before any finishing path runs; onCreate creates it first.
     */
    LoadingDialog loadingDialog;

    /**
     * Does not call super, so back never closes the screen directly; only the dialog's Yes
     * finishes it.
     */
    @Override
    public void onBackPressed() {
        showCancelConfirmation();
    }

    /**
     * Yes dismisses the dialog and finishes as FAILED with an empty user info; No only dismisses
     * it and leaves the payment page as it is.
     */
    private void showCancelConfirmation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StripRecurringPaymentActivity.this);
        // set title
        alertDialogBuilder.setTitle("Warning");
        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure want to cancel this transaction ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                        finishWithResult(new UserInfo(), "FAILED");
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_strip_recurring_payment);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        binding.setActivity(this);
        // A missing or empty package extra finishes at once as FAILED, with no network call.
        if (getIntent() != null
                && getIntent().getStringExtra("subscriptionDetails")!=null
                && !getIntent().getStringExtra("subscriptionDetails").equalsIgnoreCase("")){
            SubscriptionPackage subscriptionPackage =
                    new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"),
                            SubscriptionPackage.class);
            createOrder(subscriptionPackage);
        }else{
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    /**
     * Installs a WebView client that intercepts the return URL, enables JavaScript and renders the
     * given string as HTML with a null base URL, which the WebView treats as about:blank.
     */
    private void loadPaymentPage(String htmlPage) {
        binding.paymentWebView.setWebViewClient(new WebViewClient()
        {
            // Returns true only for a subscribe return URL, which keeps the WebView from loading
            // it; every other URL loads normally. A status of success in any letter case, as in
            // /subscribe?status=SUCCESS on the checkout host, finishes as SUCCESS. A missing
            // status comes back null, which equalsIgnoreCase treats as no match, so the cancel
            // dialog appears.
            private boolean handleUrl(final String url) {
                Log.e("REC", url);
                Uri uri = Uri.parse(url);
                if (isSubscribeReturnUrl(uri)) {
                    String responseStatus = uri.getQueryParameter("status");
                    if ("success".equalsIgnoreCase(responseStatus)){
                        finishWithResult(new UserInfo(),"SUCCESS");
                    }else{
                        showCancelConfirmation();
                    }
                    return true;
                }
                return false;
            }

            // Matches the checkout host itself or any subdomain of it, ignoring case; the leading
            // dot in the suffix keeps a host like xcheckout.example from matching. The path only
            // needs to start with /subscribe, so /subscribe/done matches and /pay does not. A URL
            // with no host, such as about:blank, never matches.
            private boolean isSubscribeReturnUrl(Uri uri) {
                String host = uri.getHost();
                String path = uri.getPath();
                if (host == null || path == null) {
                    return false;
                }
                host = host.toLowerCase();
                boolean hostMatches = host.equals("checkout.example")
                        || host.endsWith(".checkout.example");
                return hostMatches && path.toLowerCase().startsWith("/subscribe");
            }

            // Runs for every finished page; hide keeps the dialog for the final dismiss in
            // finishWithResult.
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.hide();
            }

            // The string overload serves older Android versions and the request overload serves
            // API 24 and up; both route through handleUrl, so the return check is the same.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }
        });
        binding.paymentWebView.getSettings().setJavaScriptEnabled(true);
        binding.paymentWebView.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null);
    }


    /**
     * Sends the same device details as PaytmUPIActivity, with the package's age value, as a POST
     * to the subscription URL format filled with the package id. The current access token goes in
     * a bearer authorization header.
     */
    public void createOrder(SubscriptionPackage subscriptionPackage) {

        HashMap<String, String> jsonParams = new HashMap<String, String>();
        try {
            jsonParams.put("Manufacturer", android.os.Build.MANUFACTURER);
            jsonParams.put("Model", android.os.Build.MODEL);
            jsonParams.put("Device", android.os.Build.DEVICE);
            jsonParams.put("Platform", "ANDROID");
            jsonParams.put("PlatformOSVersion", "" + android.os.Build.VERSION.SDK_INT);
            jsonParams.put("AppVersion", "1.7.2");
            jsonParams.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(jsonParams);

        String requestUrl = String.format(ApiUrls.stripeSubscriptionUrl, subscriptionPackage.getId());
        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseObj) {
                        StripePaymentPojo orderPojo = new Gson().fromJson(responseObj.toString(),
                                StripePaymentPojo.class);
                        // A null or empty value finishes as FAILED instead of loading an empty
                        // page.
                        if (orderPojo.getStripeClientSecret()!=null
                                && !orderPojo.getStripeClientSecret().equalsIgnoreCase("")){
                            loadPaymentPage(orderPojo.getStripeClientSecret());
                        }else{
                            finishWithResult(new UserInfo(), "FAILED");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Finishing comes first; if a server response exists, its body is then only logged
                // as UTF-8 text.
                finishWithResult(new UserInfo(),"FAILED");
                if(error!=null){
                    if(error.networkResponse!=null) {
                        try {
                            String data = new String(error.networkResponse.data, "UTF-8");
                            Log.e("ll", data);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " + OAuthUtils.getToken(
                        StripRecurringPaymentActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(orderRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(orderRequest,
                "PAYPAL_ORDER_ID");
    }

    /**
     * Uses the same result contract as PaytmUPIActivity: gateway name STRIPE, a flag that is true
     * only for SUCCESS in any letter case, RESULT_OK every time, and the JSON under
     * paymentResponse. The loading dialog is dismissed before finish so it does not outlive the
     * activity.
     */
    public void finishWithResult(UserInfo userInfo, String paymentStatus) {
        PaymentResultResponsePojo resultResponsePojo =
                new PaymentResultResponsePojo();
        resultResponsePojo.setPaymentGetwayName("STRIPE");
        resultResponsePojo.setUserInfo(userInfo);
        if (paymentStatus.equalsIgnoreCase("SUCCESS")) {
            resultResponsePojo.setPaymentSucceeded(true);
        } else {
            resultResponsePojo.setPaymentSucceeded(false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentResponse",
                new Gson().toJson(resultResponsePojo));
        setResult(RESULT_OK, returnIntent);
        loadingDialog.dismiss();
        finish();
    }
}
