// Stand-in for Stripe Android's com.stripe.android.exception.AuthenticationException (8.x): the API key was refused.
package com.stripe.android.exception;

public class AuthenticationException extends StripeException {

    public AuthenticationException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
