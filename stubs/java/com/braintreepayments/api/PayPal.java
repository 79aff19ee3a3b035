// Stand-in for Braintree's com.braintreepayments.api.PayPal. There is no PayPal here: a payment or
// billing agreement request ends (on the main thread) with onCancel(PAYPAL_REQUEST_CODE) for the
// fragment's cancel listeners, unless a test set an approved nonce with setNextResult, which then
// goes to onPaymentMethodNonceCreated.
package com.braintreepayments.api;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    public static final int PAYPAL_REQUEST_CODE = 13591;

    private static PayPalAccountNonce nextResult;

    /** Test hook: the nonce the next request is approved with (null: the payer cancels). */
    public static synchronized void setNextResult(PayPalAccountNonce nonce) {
        nextResult = nonce;
    }

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        finish(fragment);
    }

    public static void requestBillingAgreement(BraintreeFragment fragment, PayPalRequest request) {
        finish(fragment);
    }

    private static void finish(BraintreeFragment fragment) {
        final PayPalAccountNonce nonce;
        synchronized (PayPal.class) {
            nonce = nextResult;
            nextResult = null;
        }
        fragment.postCallback(() -> {
            for (BraintreeListener listener : fragment.getListeners()) {
                if (nonce != null && listener instanceof PaymentMethodNonceCreatedListener) {
                    ((PaymentMethodNonceCreatedListener) listener).onPaymentMethodNonceCreated(nonce);
                } else if (nonce == null && listener instanceof BraintreeCancelListener) {
                    ((BraintreeCancelListener) listener).onCancel(PAYPAL_REQUEST_CODE);
                }
            }
        });
    }
}
