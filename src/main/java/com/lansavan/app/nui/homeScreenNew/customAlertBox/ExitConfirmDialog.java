/*
 * Shows the exit-confirmation layout in a dialog with no title and reports the user's choice to
 * the ExitConfirmListener given at construction: the apply button calls onConfirm and the cancel
 * button calls onCancel. Both handlers dismiss the dialog first and then call the listener, so the
 * listener runs while the dialog is already closing.
 */
package com.lansavan.app.nui.homeScreenNew.customAlertBox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class ExitConfirmDialog extends Dialog {
    Button applyButton;
    Button cancelButton;

    private ExitConfirmListener listener;
    public ExitConfirmDialog(Activity context, ExitConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this call
        // has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_exit_app_view);


        applyButton = findViewById(R.id.btnApply);
        cancelButton = findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();

            }
        });


    }

    public interface ExitConfirmListener{
        void onConfirm();
        void onCancel();

    }
}
