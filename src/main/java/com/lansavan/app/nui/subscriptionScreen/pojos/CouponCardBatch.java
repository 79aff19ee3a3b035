package com.lansavan.app.nui.subscriptionScreen.pojos;

/**
 * The batch a coupon code was issued in; a valid code grants this batch's plan.
 */
public class CouponCardBatch {

    private SubscriptionPackage subscriptionPackage;

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }
}
