/*
 * Plain data holder for one referral entry: the cashback amount, a count, payment and referral
 * times, payout status, the referred user, the package's listed price and title, and a transaction
 * id. Each field is read and written only through its matching getter and setter, with no
 * validation or conversion.
 */
package com.lansavan.app.nui.reaferAndEarn.pojos;

public class ReferredUserList {


    private Double cashbackAmount;
    /**
     * A primitive int, so it reads 0 rather than null until set, unlike the boxed Double fields.
     */
    private int count;
    /**
     * Times are kept as raw strings; nothing here parses them or enforces a format.
     */
    private String paymentDateTime;
    /**
     * Stored as a String, not as the PayoutStatus enum, so any text is accepted, including text
     * that matches none of that enum's constants.
     */
    private String payoutStatus;
    private String referredTime;
    private String referredTo;
    private Double subscriptionPackageListedPrice;
    private String subscriptionPackageTitle;
    private String transactionId;

    public Double getCashbackAmount() {
        return cashbackAmount;
    }

    public int getCount() {
        return count;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public String getPayoutStatus() {
        return payoutStatus;
    }

    public String getReferredTime() {
        return referredTime;
    }

    public String getReferredTo() {
        return referredTo;
    }

    public Double getSubscriptionPackageListedPrice() {
        return subscriptionPackageListedPrice;
    }

    public String getSubscriptionPackageTitle() {
        return subscriptionPackageTitle;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCashbackAmount(Double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPayoutStatus(String payoutStatus) {
        this.payoutStatus = payoutStatus;
    }

    public void setReferredTime(String referredTime) {
        this.referredTime = referredTime;
    }

    public void setReferredTo(String referredTo) {
        this.referredTo = referredTo;
    }

    public void setSubscriptionPackageListedPrice(Double subscriptionPackageListedPrice) {
        this.subscriptionPackageListedPrice = subscriptionPackageListedPrice;
    }

    public void setSubscriptionPackageTitle(String subscriptionPackageTitle) {
        this.subscriptionPackageTitle = subscriptionPackageTitle;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
