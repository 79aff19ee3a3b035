/*
 * A success dialog with a single button that dismisses it and then calls onGotoSubscribe. When the
 * caller makes it non-cancelable, that button is the only way to close it.
 */
package com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class PaymentSuccessDialog extends Dialog {

    private PaymentSuccessListener listener;
    Button gotoSubscribeButton;

    public PaymentSuccessDialog(Activity activity, PaymentSuccessListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_payment_success_view);
        gotoSubscribeButton = findViewById(R.id.btnGotoSubscribe);

        gotoSubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onGotoSubscribe();
            }
        });
    }

    /**
     * The callback fires only from the button tap, not when the dialog is dismissed any other way.
     */
    public interface PaymentSuccessListener{
        void onGotoSubscribe();
    }
}
