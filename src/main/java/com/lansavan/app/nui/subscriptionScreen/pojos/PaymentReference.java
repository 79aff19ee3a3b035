package com.lansavan.app.nui.subscriptionScreen.pojos;

/**
 * The payment behind a subscription; paymentGatewayRefID is the gateway's transaction id.
 */
public class PaymentReference {

    private String paymentGatewayRefID;

    public String getPaymentGatewayRefID() {
        return paymentGatewayRefID;
    }
}
