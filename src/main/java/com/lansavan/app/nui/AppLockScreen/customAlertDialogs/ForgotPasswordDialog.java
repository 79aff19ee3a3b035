/*
 * A confirmation dialog with no title, used when a PIN is forgotten. The caller passes a listener
 * at construction, and the layout and both buttons are wired the first time the dialog is created.
 * Each button dismisses the dialog and then reports the choice through onApply or onCancel.
 */
package com.lansavan.app.nui.AppLockScreen.customAlertDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class ForgotPasswordDialog extends Dialog {

    private ForgotPasswordListener listener;
    Button applyButton, cancelButton;

    public ForgotPasswordDialog(Activity activity, ForgotPasswordListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_app_lock_forgot_password_view);
        applyButton = ((Button) findViewById(R.id.btnApply));
        cancelButton = ((Button) findViewById(R.id.btnCancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closing if
                // the listener opens another screen or clears data.
                ForgotPasswordDialog.this.dismiss();
                listener.onCancel();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordDialog.this.dismiss();
                listener.onApply();
            }
        });

    }

    public interface ForgotPasswordListener{
        void onApply();
        void onCancel();
    }

}
