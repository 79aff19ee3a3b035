// Stand-in for Razorpay's com.razorpay.Checkout. There is no Razorpay checkout here: opening it
// ends (on the main thread) with onPaymentError(PAYMENT_CANCELED) for the activity, if it is a
// PaymentResultListener, unless a test set a payment id with setNextPaymentId, which then goes to
// onPaymentSuccess.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 0;

    private static String nextPaymentId;

    private int image;
    private String keyId;

    public Checkout() {
    }

    /** Test hook: the payment id the next checkout succeeds with (null: the user cancels). */
    public static synchronized void setNextPaymentId(String paymentId) {
        nextPaymentId = paymentId;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        final String paymentId;
        synchronized (Checkout.class) {
            paymentId = nextPaymentId;
            nextPaymentId = null;
        }
        if (!(activity instanceof PaymentResultListener)) return;
        PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options == null || options.length() == 0) {
                listener.onPaymentError(INVALID_OPTIONS, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Invalid options\"}}");
            } else if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
            }
        });
    }
}
