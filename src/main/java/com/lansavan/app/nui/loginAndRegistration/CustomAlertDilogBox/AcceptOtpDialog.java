/*
 * Shows a dialog with no title, a code field and apply and cancel buttons, and reports the user's
 * choice to the listener passed in at construction. Cancel closes the dialog and then calls
 * onCancelled. Apply calls onOtpEntered with the typed text but leaves the dialog open, so closing
 * it once a code is accepted is up to the listener.
 */
package com.lansavan.app.nui.loginAndRegistration.CustomAlertDilogBox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.lansavan.app.R;

public class AcceptOtpDialog extends Dialog {
    public Activity ownerActivity;
    Button applyButton,cancelButton;

    private OtpActionListener listener;
    TextInputEditText otpEditText;

    /**
     * The activity serves as the dialog's context and is also used for toasts and string lookups.
     * The listener must not be null, because both buttons call it without checking.
     */
    public AcceptOtpDialog(Activity _ownerActivity, OtpActionListener listener) {
        super(_ownerActivity);
        this.ownerActivity = _ownerActivity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because the platform rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_otp_view);
        applyButton = findViewById(R.id.btnApply);
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog.
                dismiss();
                listener.onCancelled();
            }
        });
        otpEditText = findViewById(R.id.etOtp);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected here. Spaces or a code of the wrong length are
                // passed to the listener unchanged.
                if (otpEditText.getText().toString().equals("")) {
                    Toast.makeText(ownerActivity, ownerActivity.getString(R.string.the_otp_you_ve_entered_is_invalid), Toast.LENGTH_SHORT).show();
                } else {
                    //Call from Interface
                    listener.onOtpEntered(otpEditText.getText().toString());
                }
            }
        });
    }

    public interface OtpActionListener {
        void onOtpEntered(String otp);

        void onCancelled();
    }


}
