// Stand-in for Stripe Android's com.stripe.android.exception.CardException (8.x): the card was declined.
package com.stripe.android.exception;

public class CardException extends StripeException {

    public CardException(String message, String requestId, Integer statusCode) {
        super(message, requestId, statusCode);
    }
}
