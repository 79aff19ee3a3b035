// Stand-in for the AggrePay PG SDK's com.test.pg.secure.pgsdkv4.PGConstants: the request code of the
// payment screen and the result extra holding the gateway's JSON response.
package com.test.pg.secure.pgsdkv4;

public final class PGConstants {

    public static final int REQUEST_CODE = 10999;
    public static final String PAYMENT_RESPONSE = "paymentResponse";

    private PGConstants() {
    }
}
