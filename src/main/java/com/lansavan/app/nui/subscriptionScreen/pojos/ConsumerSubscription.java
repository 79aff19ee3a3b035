/*
 * Plain holder for one consumer's subscription: the consumer id, the package, the payment
 * reference, a status and the start and end times. The class has only getters and setters, with no
 * checks and no derived values. The times are kept as raw strings, so any parsing or comparison is
 * left to callers.
 */
package com.lansavan.app.nui.subscriptionScreen.pojos;

public class ConsumerSubscription {

    /**
     * Defaults to false until set.
     */
    private boolean adminGenerated;
    private String consumerId;
    private PaymentReference paymentReference;
    /**
     * Stored exactly as received; the format is never checked here.
     */
    private String subscriptionEndDateTime;
    private SubscriptionPackage subscriptionPackage;
    private String subscriptionStartDateTime;
    /**
     * Null until set, otherwise one of the three SubscriptionStatus values.
     */
    private SubscriptionStatus subscriptionStatus;

    public String getConsumerId() {
        return consumerId;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public String getSubscriptionEndDateTime() {
        return subscriptionEndDateTime;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public String getSubscriptionStartDateTime() {
        return subscriptionStartDateTime;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isAdminGenerated() {
        return adminGenerated;
    }

    public void setAdminGenerated(boolean adminGenerated) {
        this.adminGenerated = adminGenerated;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setSubscriptionEndDateTime(String subscriptionEndDateTime) {
        this.subscriptionEndDateTime = subscriptionEndDateTime;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public void setSubscriptionStartDateTime(String subscriptionStartDateTime) {
        this.subscriptionStartDateTime = subscriptionStartDateTime;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
