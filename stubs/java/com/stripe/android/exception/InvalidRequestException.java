// Stand-in for Stripe Android's com.stripe.android.exception.InvalidRequestException (8.x): the request was invalid.
package com.stripe.android.exception;

public class InvalidRequestException extends StripeException {

    public InvalidRequestException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
