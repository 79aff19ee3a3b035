// Stand-in for Stripe Android's com.stripe.android.model.PaymentMethodCreateParams (8.x): a card
// payment method to create.
package com.stripe.android.model;

public class PaymentMethodCreateParams {

    private final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card) {
        return new PaymentMethodCreateParams(card);
    }

    public Card getCard() {
        return card;
    }
}
