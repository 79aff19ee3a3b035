package com.lansavan.app.nui.subscriptionScreen.paymentGateways.googleInAppPurchase.Pojos;

import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

/**
 * The server's prepared order for a Google Play purchase: the order, the Play product to buy and
 * the account id handed to Play with the purchase.
 */
public class GoogleInAppOrderPojo {

    private ConsumerOrder consumerOrder;
    private String productId;
    private String obfuscatedAccountId;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getProductId() {
        return productId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
