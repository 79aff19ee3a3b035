// Stand-in for the PayU CheckoutPro SDK's com.payu.checkoutpro.PayUCheckoutPro. There is no PayU
// checkout page here: opening it first asks the merchant for the payment hash (generateHash, as
// the real SDK does), then ends (on the main thread) with onPaymentCancel(false), unless a test set
// the PayU response with setNextPaymentResponse, which then goes to onPaymentSuccess. A missing
// hash ends in onError.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.utils.PayUCheckoutProConstants;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.util.HashMap;

public class PayUCheckoutPro {

    private static final String PAYMENT_HASH = "payment_hash";

    private static String nextPaymentResponse;

    private PayUCheckoutPro() {
    }

    /** Test hook: the PayU response the next checkout succeeds with (null: the user cancels). */
    public static synchronized void setNextPaymentResponse(String payuResponse) {
        nextPaymentResponse = payuResponse;
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        final String response;
        synchronized (PayUCheckoutPro.class) {
            response = nextPaymentResponse;
            nextPaymentResponse = null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            HashMap<String, String> hashRequest = new HashMap<>();
            hashRequest.put(PayUCheckoutProConstants.CP_HASH_NAME, PAYMENT_HASH);
            hashRequest.put(PayUCheckoutProConstants.CP_HASH_STRING, params.getKey() + "|" + params.getTransactionId() + "|"
                    + params.getAmount() + "|" + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail() + "|||||||||||");
            listener.generateHash(hashRequest, hashes -> main.post(() -> {
                String hash = hashes == null ? null : hashes.get(PAYMENT_HASH);
                if (hash == null || hash.isEmpty()) {
                    ErrorResponse error = new ErrorResponse();
                    error.setErrorMessage("Hash is missing");
                    listener.onError(error);
                } else if (response != null) {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put(PayUCheckoutProConstants.CP_PAYU_RESPONSE, response);
                    listener.onPaymentSuccess(result);
                } else {
                    listener.onPaymentCancel(false);
                }
            }));
        });
    }
}
