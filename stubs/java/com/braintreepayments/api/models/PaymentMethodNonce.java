// Stand-in for Braintree's com.braintreepayments.api.models.PaymentMethodNonce: a one-time reference
// to a payment method, to be sent to the merchant's server.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    protected String nonce;
    protected String description;

    public String getNonce() {
        return nonce;
    }

    public String getDescription() {
        return description;
    }

    public abstract String getTypeLabel();
}
