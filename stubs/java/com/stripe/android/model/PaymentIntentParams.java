// Stand-in for Stripe Android's com.stripe.android.model.PaymentIntentParams (8.x): what confirming
// or retrieving a payment intent sends.
package com.stripe.android.model;

public class PaymentIntentParams {

    private String clientSecret;
    private String returnUrl;

    private PaymentIntentParams() {
    }

    public static PaymentIntentParams createConfirmPaymentIntentWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret, String returnUrl) {
        PaymentIntentParams params = new PaymentIntentParams();
        params.clientSecret = clientSecret;
        params.returnUrl = returnUrl;
        return params;
    }

    public static PaymentIntentParams createRetrievePaymentIntentParams(String clientSecret) {
        PaymentIntentParams params = new PaymentIntentParams();
        params.clientSecret = clientSecret;
        return params;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
