/*
 * Runs a UPI intent payment for a subscription package and reports the outcome to the calling
 * screen. onCreate reads the package from the intent and calls createOrder, which posts device
 * details to the prepare endpoint and stores the parsed order in orderPojo. startUpiPayment then
 * launches the UPI app with that order's payee data and price. When the UPI app reports success, a
 * three-minute timer polls the verify endpoint about every five seconds, and the first successful
 * response finishes with SUCCESS. The timeout, a back press and the failure callbacks end in
 * finishWithResult with FAILED, which still returns RESULT_OK and carries the outcome in a JSON
 * extra.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytmUPI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytmUPI.Pojos.PaytmUPIOrderPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PaytmUPIActivity extends AppCompatActivity {


    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * Set only by createOrder's response; checkPaymentStatus reads its order id, so polling must
     * not start before the order exists.
     */
    PaytmUPIOrderPojo orderPojo;
    /**
     * Non-null once polling has started; it blocks a second timer and is cancelled when the
     * activity finishes or is destroyed.
     */
    private CountDownTimer statusTimer;

    /**
     * POSTs with no body to the verify URL format filled with the order id. Any response Volley
     * parses as JSON counts as success and finishes with the returned user info; errors are
     * ignored, so the timer keeps polling until it runs out.
     */
    private void checkPaymentStatus() {
        String recurTxnResUrl = String.format(ApiUrls.paytmVerifyUrl, orderPojo.getConsumerOrder().getId());
        JsonObjectRequest packagesReq = new JsonObjectRequest(Request.Method.POST, recurTxnResUrl,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseObj) {
                        UserInfo userInfo =
                                new Gson().fromJson(responseObj.toString(), UserInfo.class);
                        finishWithResult(userInfo, "SUCCESS");
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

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

            // The access token is read each time the headers are built and sent as a bearer
            // authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "bearer " +
                        OAuthUtils.getToken(PaytmUPIActivity.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(packagesReq);
        VolleySingleton.getInstance(PaytmUPIActivity.this)
                .addToRequestQueue(packagesReq, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Launches the UPI app with the server-given payee VPA, payee name and merchant code, the
     * order id as reference and the listed price as amount. The success callback starts status
     * polling instead of finishing, so the result is confirmed by the server; failure shows the
     * reason and finishes as FAILED.
     */
    private void startUpiPayment(PaytmUPIOrderPojo pojo) {
        try {

            String upi_payeeVpa = pojo.getPaytmUPIpayeeVpa();
            String upi_payeeName = pojo.getPaytmUPIpayeeName();
            String upi_merchantCode = pojo.getPaytmUPImerchantCode();
            String upi_orderId = pojo.getConsumerOrder().getId();
            // The amount always has two decimals: a listed price of 199.5 becomes "199.50" and 99
            // becomes "99.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String price = decimalFormat.format(pojo.getConsumerOrder().getSubscriptionPackage().getListedPrice());
            // build the UPI payment request and launch it
            new com.paytm.intentupi.UpiIntent.Builder(upi_payeeVpa,
                    upi_payeeName, upi_merchantCode, upi_orderId,
                    price,
                    new com.paytm.intentupi.callbacks.PaymentCallback() {
                        @Override
                        public void onSuccess() {
                            startStatusPolling();
                        }

                        @Override
                        public void onFailure(com.paytm.intentupi.callbacks.ErrorCode errorCode, String failureReason) {
                            Toast.makeText(PaytmUPIActivity.this, failureReason, Toast.LENGTH_SHORT).show();
                            finishWithResult(new UserInfo(), "FAILED");
                        }
                    }).build().startPayment(PaytmUPIActivity.this);
        } catch (Exception e) {
            // Any exception while reading the order or building the intent, such as a missing
            // consumer order, ends the payment as FAILED.
            e.printStackTrace();
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    /**
     * Starts a countdown of 1000 * 60 * 3 = 180000 ms that ticks each second; a second call does
     * nothing while a timer exists.
     */
    private void startStatusPolling() {
        if (statusTimer != null) {
            return;
        }
        statusTimer = new CountDownTimer(1000 * 60 * 3, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks arrive just under whole seconds, so 179998 ms gives 179; a poll is sent
                // when this value is a multiple of five, such as 175 or 170, about every five
                // seconds.
                long seconds = l / 1000;
                if (seconds % 5 == 0) {
                    checkPaymentStatus();
                }
                tvMessage.setText("We are verifying your transaction. " +
                        "Kindly wait for " + seconds + " seconds.");
            }

            // Reached only when no verify call succeeded within three minutes, because a success
            // finishes the activity and cancels the timer first.
            @Override
            public void onFinish() {
                finishWithResult(new UserInfo(), "FAILED");
            }
        }.start();
    }

    /**
     * Builds a JSON body of device make, model, device name, platform, SDK level, a fixed app
     * version and the package's age value. It POSTs the body to the prepare URL with the package
     * id appended. If filling the map throws, the exception is printed and the request is sent
     * with the keys put so far.
     */
    public void createOrder(SubscriptionPackage subscriptionPackage) {
        HashMap<String, String> jsonParams = new HashMap<>();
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

        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.paytmPrepareUrl + subscriptionPackage.getId(), jsonObject,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseObj) {
                        // The order is stored before the payment starts because status polling
                        // reads its id later.
                        orderPojo =
                                new Gson().fromJson(responseObj.toString(), PaytmUPIOrderPojo.class);
                        startUpiPayment(orderPojo);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishWithResult(new UserInfo(), "FAILED");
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
                params.put("authorization", "bearer " +
                        OAuthUtils.getToken(PaytmUPIActivity.this).getAccessToken());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(orderRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(orderRequest,
                "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Packs the gateway name, user info and a success flag into JSON under the paymentResponse
     * extra. The result code is always RESULT_OK, so callers must read the flag: SUCCESS in any
     * letter case sets it true, any other status false. The polling timer is cancelled before
     * finishing so no later tick acts on a closed screen.
     */
    public void finishWithResult(UserInfo userInfo, String paymentStatus) {
        PaymentResultResponsePojo resultResponsePojo =
                new PaymentResultResponsePojo();
        resultResponsePojo.setPaymentGetwayName("PAYTM");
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
        try {
            if (statusTimer != null) {
                statusTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * The base context is wrapped first by ContextUtils and then by ViewPump before the activity
     * uses it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    /**
     * ButterKnife.bind must follow setContentView so tvMessage is found in the inflated layout;
     * the package arrives as JSON in the subscriptionDetails extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_upi);
        ButterKnife.bind(this);
        SubscriptionPackage subscriptionPackage =
                new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"),
                        SubscriptionPackage.class);
        String userInfoAsString =
                AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", PaytmUPIActivity.this);
        UserInfo userInfo =
                new Gson().fromJson(userInfoAsString, UserInfo.class);
        createOrder(subscriptionPackage);
    }

    /**
     * Back reports FAILED first, and the key event is then still passed to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(new UserInfo(), "FAILED");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        finishWithResult(new UserInfo(), "FAILED");
    }

    /**
     * Cancelling here stops further ticks and verify requests once the activity is gone by any
     * route.
     */
    @Override
    protected void onDestroy() {
        if (statusTimer != null) {
            statusTimer.cancel();
        }
        super.onDestroy();
    }


}
