// Stand-in for Stripe Android's com.stripe.android.exception.APIException (8.x): the Stripe API failed.
package com.stripe.android.exception;

public class APIException extends StripeException {

    public APIException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
