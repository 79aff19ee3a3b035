/*
 * Shows a title-less confirmation dialog with apply and cancel buttons and hands the user's choice
 * back to the caller through its listener interface. Each button closes the dialog before it calls
 * the matching listener method.
 */
package com.lansavan.app.nui.loginAndRegistration.ForgotPasswordActivity.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lansavan.app.R;

import io.objectbox.BoxStore;

/**
 * Dialog asking the user to confirm or cancel a password change.
 */
public class ChangePasswordConfirmDialog  extends Dialog {
    private ConfirmDialogListener listener;
    Button applyButton,cancelButton;
    BoxStore boxStore;

    /**
     * Contract for the caller: one of the two methods runs per button press, after the dialog has
     * already been dismissed.
     */
    public interface ConfirmDialogListener {
        public void onApply();
        public void onCancel();
    }
    public ChangePasswordConfirmDialog(Activity context, ConfirmDialogListener listener) {
        super(context);
        this.listener = listener;
        this.boxStore=boxStore;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android accepts window feature requests only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_change_password_conformation_view);
        applyButton = findViewById(R.id.btnApply);
        cancelButton = findViewById(R.id.btnCancel);


        TextView tvDownloadWarning=(TextView)findViewById(R.id.tvDownloadWarning);
        View viewLebel=findViewById(R.id.viewLebel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closed while the
                // listener runs.
                dismiss();
                listener.onCancel();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onApply();
            }
        });

    }

}
