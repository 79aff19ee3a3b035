/*
 * A two-button dialog for a failed payment. Yes dismisses it and then calls the listener's
 * onConfirm, while No only dismisses it. The layout and buttons are set up in onCreate, so they
 * exist only once the dialog is shown.
 */
package com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class PaymentFailedDialog extends Dialog {

    Button yesButton;
    Button noButton;
    PaymentFailedListener listener;

    public PaymentFailedDialog(Activity activity, PaymentFailedListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_payment_failed_view);
        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before onConfirm closes the dialog before the caller acts, for
                // example by opening the support screen.
                dismiss();
                listener.onConfirm();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
    }
    public interface PaymentFailedListener{
        void onConfirm();
    }
}
