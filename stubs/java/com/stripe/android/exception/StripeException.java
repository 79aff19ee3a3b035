// Stand-in for Stripe Android's com.stripe.android.exception.StripeException (8.x).
package com.stripe.android.exception;

public abstract class StripeException extends Exception {

    private final String requestId;
    private final Integer statusCode;

    public StripeException(String message, String requestId, Integer statusCode) {
        super(message);
        this.requestId = requestId;
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
