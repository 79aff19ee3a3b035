/*
 * Shows the refer-and-earn terms dialog with Continue and Cancel buttons and a highlighted,
 * tappable terms line. Continue stores a preference flag, queues a device-info POST, dismisses the
 * dialog and calls onContinueClicked. Cancel dismisses the dialog and calls onCancelClicked.
 * Tapping the terms text calls onTermsClicked and leaves the dialog open. All three callbacks go
 * to the listener given to the constructor.
 */
package com.lansavan.app.commonUtils.alertDialogAndBottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReferAndEarnTermsDialog extends Dialog {

    public Context context;
    Button continueButton,cancelButton;
    TextView termsText;
    private TermsDialogListener listener;



    public interface TermsDialogListener {
        void onContinueClicked();
        void onTermsClicked();
        void onCancelClicked();
    }

    public ReferAndEarnTermsDialog(Context context, TermsDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds a JSON body from the AppUtils.getDeviceInfo map, POSTs it to insertReferralUrl
     * through the Volley singleton queue and applies the shared retry policy. The response and
     * error handlers are empty, so the result never reaches the dialog or its listener, and any
     * exception thrown while building the request is only printed.
     */
    private void sendDeviceInfoToServer() {
        try {
            HashMap<String,String> deviceInfo = AppUtils.getDeviceInfo(context);
            JSONObject jobj = new JSONObject(deviceInfo);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    ApiUrls.insertReferralUrl, jobj, response -> {
            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    if (OAuthUtils.getToken(context) != null && OAuthUtils.getToken(context).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OAuthUtils.getToken(context).getAccessToken());
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, "SEND_DEVICE_INFO_TO_SERVER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.alert_dialog_re_terms_and_condition);

        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton = findViewById(R.id.btnContinue);
        cancelButton=findViewById(R.id.btnCancel);
        termsText = findViewById(R.id.tvTermsAndConditions);

        String termsAndConditions = "I agree to all the Terms and Conditions.";
        SpannableString spannableString = new SpannableString(termsAndConditions);

        // highlight the "Terms and Conditions." part
        int start = 19;
        // The span runs from index 19 to the end of the 40-character sentence, which is exactly
        // "Terms and Conditions." (21 characters). If the sentence is edited, the hard-coded start
        // must be recounted.
        int end = spannableString.length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
        UnderlineSpan underlineSpan = new UnderlineSpan();

        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(spannableString);

        continueButton.setOnClickListener(view -> {
            // The flag is stored as "false" before the request is queued and the dialog closes, so
            // it is saved even if the network call fails.
            AppUtils.savePreference("IsShowTermsDialogReferAndEarn", "false", context);
            sendDeviceInfoToServer();
            dismiss();
            listener.onContinueClicked();
        });

        cancelButton.setOnClickListener(view -> {
            dismiss();
            listener.onCancelClicked();
        });

        // Tapping the terms text does not dismiss the dialog, so it stays open behind whatever the
        // listener opens.
        termsText.setOnClickListener(view -> listener.onTermsClicked());
    }
}
