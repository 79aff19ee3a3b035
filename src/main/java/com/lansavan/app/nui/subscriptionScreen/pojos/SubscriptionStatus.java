/*
 * The three states a ConsumerSubscription status field can take.
 */
package com.lansavan.app.nui.subscriptionScreen.pojos;

public enum SubscriptionStatus {
    ACTIVE,EXPIRED,SUSPENDED
}
