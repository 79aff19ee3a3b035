/*
 * A dialog with no title bar that shows two buttons and reports the user's choice to the listener
 * passed to its constructor. Each button first dismisses the dialog and then calls the matching
 * listener method, so the listener runs after the dialog is already closing.
 */
package com.lansavan.app.nui.posterActivityNew.customAlertDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class CensorWarningDialog extends Dialog {

    Button applyButton, cancelButton;
    private CensorWarningListener listener;

    /**
     * The listener is stored as given and must not be null, because both click handlers call it
     * without checking.
     */
    public CensorWarningDialog(Activity context, CensorWarningListener listener){
        super(context);
        this.listener = listener;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_censor_warning_view);

        applyButton = findViewById(R.id.btnApply);
        cancelButton = findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onCancel();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onApply();
            }
        });

    }


    /**
     * Callback for the two buttons: apply leads to onApply and cancel leads to onCancel, and each
     * click calls exactly one of them.
     */
    public interface CensorWarningListener{
        void onApply();

        void onCancel();
    }
}
