// Stand-in for Stripe Android's com.stripe.android.PaymentConfiguration (8.x): the publishable key.
package com.stripe.android;

public class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized PaymentConfiguration getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Attempted to get instance of PaymentConfiguration without initialization.");
        }
        return instance;
    }

    public static synchronized void init(String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
