// Stand-in for the PayU CheckoutPro SDK's com.payu.checkoutpro.utils.PayUCheckoutProConstants: the
// keys of the hash request and of the payment result maps.
package com.payu.checkoutpro.utils;

public final class PayUCheckoutProConstants {
    public static final String CP_HASH_NAME = "hashName";
    public static final String CP_HASH_STRING = "hashString";
    public static final String CP_PAYU_RESPONSE = "payuResponse";

    private PayUCheckoutProConstants() {
    }
}
