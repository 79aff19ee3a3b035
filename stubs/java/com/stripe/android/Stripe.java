// Stand-in for Stripe Android's com.stripe.android.Stripe (8.x). There is no Stripe service here:
// confirming or retrieving a payment intent answers that it still needs a payment source
// ("requires_source"), unless a test set the next status with setNextPaymentIntentStatus.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentIntentParams;

public class Stripe {

    private static String nextStatus;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Test hook: the status the next confirm or retrieve answers with (null: "requires_source"). */
    public static synchronized void setNextPaymentIntentStatus(String status) {
        nextStatus = status;
    }

    public PaymentIntent confirmPaymentIntentSynchronous(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException, APIException, CardException {
        return answer(params, publishableKey);
    }

    public PaymentIntent retrievePaymentIntentSynchronous(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException, APIException, CardException {
        return answer(params, publishableKey);
    }

    private PaymentIntent answer(PaymentIntentParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException {
        if (publishableKey == null || publishableKey.trim().isEmpty()) {
            throw new AuthenticationException("No API key provided.", null, 401);
        }
        if (params.getClientSecret() == null || params.getClientSecret().isEmpty()) {
            throw new InvalidRequestException("Invalid client secret.", null, 400);
        }
        String status;
        synchronized (Stripe.class) {
            status = nextStatus != null ? nextStatus : "requires_source";
            nextStatus = null;
        }
        return PaymentIntent.create(params.getClientSecret(), status, null);
    }
}
