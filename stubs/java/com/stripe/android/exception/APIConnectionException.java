// Stand-in for Stripe Android's com.stripe.android.exception.APIConnectionException (8.x): Stripe could not be reached.
package com.stripe.android.exception;

public class APIConnectionException extends StripeException {

    public APIConnectionException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
