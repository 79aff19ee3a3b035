// Stand-in for the AggrePay PG SDK's com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer:
// opens the payment screen (PaymentActivity) for the given request; the activity gets the outcome
// in onActivityResult with PGConstants.REQUEST_CODE.
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;

public class PaymentGatewayPaymentInitializer {

    private final PaymentParams paymentParams;
    private final Activity activity;

    public PaymentGatewayPaymentInitializer(PaymentParams paymentParams, Activity activity) {
        this.paymentParams = paymentParams;
        this.activity = activity;
    }

    public void initiatePaymentProcess() {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT_PARAMS, paymentParams);
        activity.startActivityForResult(intent, PGConstants.REQUEST_CODE);
    }
}
