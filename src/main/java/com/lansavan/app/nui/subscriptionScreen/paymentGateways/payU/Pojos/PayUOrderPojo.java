package com.lansavan.app.nui.subscriptionScreen.paymentGateways.payU.Pojos;

import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

import java.util.Map;

/**
 * The server's prepared order for a PayU payment: the order and the PayU payment parameters (key,
 * txnid, amount, productinfo, firstname, email, phone, surl, furl).
 */
public class PayUOrderPojo {

    private ConsumerOrder consumerOrder;
    private Map<String, String> payUParams;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public Map<String, String> getPayUParams() {
        return payUParams;
    }
}
