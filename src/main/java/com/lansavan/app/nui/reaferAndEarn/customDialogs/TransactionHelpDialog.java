/*
 * Asks the user to confirm a help request about a transaction in a dialog with no title bar. Yes
 * dismisses the dialog and then calls onConfirm, while No only dismisses it, so the listener never
 * hears of a refusal.
 */
package com.lansavan.app.nui.reaferAndEarn.customDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class TransactionHelpDialog extends Dialog {

    /**
     * Called only from the yes button, and must be non-null by the time that button is tapped.
     */
    HelpDialogListener listener;
    Button yesButton;
    Button noButton;

    public TransactionHelpDialog(Activity activity, HelpDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    public interface HelpDialogListener{
        public void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_transaction_help);

        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is already closed when onConfirm runs, so the
                // callback can open other screens or dialogs.
                dismiss();
                listener.onConfirm();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
