/*
 * Holds a payment-setup response: the consumer order, a client secret string and an untyped
 * session value. Gson maps each field by its @SerializedName key. @Expose only matters when the
 * Gson instance excludes fields without it. The fields are public, so callers can skip the getters
 * and setters.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

public class StripePaymentPojo {


    @Expose
    @SerializedName("consumerOrder")
    public ConsumerOrder consumerOrder;
    @Expose
    @SerializedName("stripeClientSecret")
    public String stripeClientSecret;
    @Expose
    @SerializedName("stripeClientSession")
    public Object stripeClientSession;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public String getStripeClientSecret() {
        return stripeClientSecret;
    }

    public void setStripeClientSecret(String stripeClientSecret) {
        this.stripeClientSecret = stripeClientSecret;
    }

    public Object getStripeClientSession() {
        return stripeClientSession;
    }

    public void setStripeClientSession(Object stripeClientSession) {
        this.stripeClientSession = stripeClientSession;
    }

}
