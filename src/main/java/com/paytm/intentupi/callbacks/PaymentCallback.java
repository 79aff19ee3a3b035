/*
 * Outcome callback: UpiOptionsActivity's onDestroy calls one of these, or neither.
 */
package com.paytm.intentupi.callbacks;

public interface PaymentCallback {
    void onFailure(ErrorCode errorCode, String str);

    void onSuccess();
}
