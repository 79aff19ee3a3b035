package com.lansavan.app.nui.subscriptionScreen.pojos;

/**
 * An order the backend prepared for a plan purchase. orderDetails is the payment gateway's own
 * order: its id, the amount and the currency to charge.
 */
public class ConsumerOrder {

    private String id;
    private String consumerId;
    private OrderDetails orderDetails;
    private SubscriptionPackage subscriptionPackage;

    public String getConsumerId() {
        return consumerId;
    }

    public String getId() {
        return id;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public static class OrderDetails {

        private String orderId;
        private double amount;
        private String currency;

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
