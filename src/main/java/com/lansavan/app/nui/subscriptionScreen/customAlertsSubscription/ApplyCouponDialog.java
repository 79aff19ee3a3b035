/*
 * A dialog where the user types a coupon code. The code is checked with an authenticated GET
 * request through the shared Volley queue, and a usable code is handed, with its subscription
 * package, to a CouponListener. Apply is disabled while a request is in flight and re-enabled on
 * every failure path. A usable coupon instead dismisses the dialog before the callback runs.
 * Errors appear in the EditTextCustomLayout, and any typing clears them.
 */
package com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.CouponCode;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ApplyCouponDialog extends Dialog {
    /**
     * Serves as the context for styled error text and as the source of the OAuth token for the
     * request header.
     */
    public Activity activity;
    EditText couponCodeEditText;
    Button applyButton;
    Button cancelButton;
    EditTextCustomLayout couponCodeLayout;
    /**
     * Receives a coupon only after a response whose status is neither USED nor EXPIRED.
     */
    private CouponListener listener;


    public ApplyCouponDialog(Activity a, CouponListener listener) {
        super(a);
        this.activity = a;
        this.listener = listener;
    }

    /**
     * The typed text goes into the validateCouponUrl template through String.format as it stands.
     */
    private void applyCoupon(String code) {
        String url = String.format(ApiUrls.validateCouponUrl, code);

        JsonObjectRequest getInProgressOrderRequest = new JsonObjectRequest(Request.Method.GET, url,null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        CouponCode couponCode = (new Gson()).fromJson(response.toString(), CouponCode.class);
                        // The status checks ignore case, so 'used' and 'Used' are both refused. A
                        // null status throws and lands in the catch below.
                        if(couponCode.getScratchCodeStatus().equalsIgnoreCase("USED")){
                            couponCodeLayout.setErrorSpannable(AppUtils.makeStyledText(activity, "Sorry, Coupon already redeemed."));
                            applyButton.setEnabled(true);
                        }else if(couponCode.getScratchCodeStatus().equalsIgnoreCase("EXPIRED")) {
                            couponCodeLayout.setErrorSpannable(AppUtils.makeStyledText(activity, "Sorry, Coupon has expired."));
                            applyButton.setEnabled(true);
                        }else{
                            // On success the dialog closes and the listener consumes the code.
                            dismiss();
                            listener.onCouponApplied(couponCode.getGeneratedCode(), couponCode.getCouponCardBatch().getSubscriptionPackage());
                        }
                    } catch (Exception exception) {
                        // This is reached on malformed JSON or on a null status or batch. The user
                        // sees a generic retry message and can press Apply again.
                        exception.printStackTrace();
                        couponCodeLayout.setErrorSpannable(AppUtils.makeStyledText(activity, "Try after some time"));
                        applyButton.setEnabled(true);
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    applyButton.setEnabled(true);
                    // Only a 400 reply with a body shows a message: the body is parsed as
                    // VolleyErrorPojo and its error's fieldName is displayed. Timeouts and other
                    // status codes only re-enable Apply, with no message.
                    if ((error != null) && (error.networkResponse != null)) {
                        try {
                            if ((error.networkResponse.statusCode == 400) && (error.networkResponse.data != null)) {
                                String body = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll", body);
                                VolleyErrorPojo customError = (new Gson()).fromJson(body, VolleyErrorPojo.class);
                                couponCodeLayout.setErrorSpannable(AppUtils.makeStyledText(activity, customError.getError().getFieldName()));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                // The header value is 'bearer ' followed by the stored access token.
                headers.put("authorization", "bearer " + OAuthUtils.getToken(activity).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(getInProgressOrderRequest);
        // The retry policy is set before queueing, and 'Validate_coupon' is passed to
        // VolleySingleton as the request's tag.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(getInProgressOrderRequest, "Validate_coupon");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, otherwise the window
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_coupons_view);
        applyButton = findViewById(R.id.btnApply);
        couponCodeEditText = findViewById(R.id.etCouponsCode);
        couponCodeLayout = findViewById(R.id.inpCouponCode);
        cancelButton = findViewById(R.id.btnCancle);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows 'Required.' without sending a request. A field of spaces
                // counts as text and is sent.
                if(couponCodeEditText.getText().toString().equals("")){
                    couponCodeLayout.setErrorSpannable(AppUtils.makeStyledText(activity, "Required."));
                }else{
                    // Disabling Apply before sending stops a second tap from queueing a duplicate
                    // request.
                    applyButton.setEnabled(false);
                    applyCoupon(couponCodeEditText.getText().toString());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        couponCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the current error, so a new message appears only after the next
                // Apply.
                couponCodeLayout.setErrorEnable(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Implemented by the caller to receive the generated code and the package bound to the
     * coupon's batch.
     */
    public interface CouponListener{
        void onCouponApplied(String couponCode, SubscriptionPackage subscriptionPackage);
    }
}
