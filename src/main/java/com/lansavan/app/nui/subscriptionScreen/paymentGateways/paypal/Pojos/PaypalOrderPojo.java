/*
 * Carries the server's prepared PayPal order: Gson fills clientToken and consumerOrder from JSON
 * keys of the same names, and the @Expose marks keep both fields when Gson is set to handle only
 * exposed fields.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

public class PaypalOrderPojo {

    @SerializedName("clientToken")
    @Expose
    private String clientToken;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }
}
