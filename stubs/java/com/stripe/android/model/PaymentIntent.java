// Stand-in for Stripe Android's com.stripe.android.model.PaymentIntent (8.x): the state of a
// payment.
package com.stripe.android.model;

import android.net.Uri;

public class PaymentIntent {

    private final String id;
    private final String clientSecret;
    private final String status;
    private final Uri redirectUrl;

    PaymentIntent(String id, String clientSecret, String status, Uri redirectUrl) {
        this.id = id;
        this.clientSecret = clientSecret;
        this.status = status;
        this.redirectUrl = redirectUrl;
    }

    public static String parseIdFromClientSecret(String clientSecret) {
        if (clientSecret == null) return null;
        int index = clientSecret.indexOf("_secret");
        return index > 0 ? clientSecret.substring(0, index) : clientSecret;
    }

    /** Stand-in factory: a payment intent of the given client secret in the given state. */
    public static PaymentIntent create(String clientSecret, String status, Uri redirectUrl) {
        return new PaymentIntent(parseIdFromClientSecret(clientSecret), clientSecret, status, redirectUrl);
    }

    public String getId() {
        return id;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getStatus() {
        return status;
    }

    public Uri getRedirectUrl() {
        return redirectUrl;
    }
}
