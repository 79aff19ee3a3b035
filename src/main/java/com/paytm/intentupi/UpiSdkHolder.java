/*
 * Keeps one lazily created, process-wide instance that stores the latest PaymentCallback, so code
 * holding no reference to it can still fetch it.
 */
package com.paytm.intentupi;

import com.paytm.intentupi.callbacks.PaymentCallback;

public class UpiSdkHolder {

    private PaymentCallback listener;
    private static UpiSdkHolder instance;

    private UpiSdkHolder() {}

    /**
     * Only creating the instance is synchronized; getListener and setListener are not.
     */
    public static synchronized UpiSdkHolder getInstance() {
        if (instance == null) {
            instance = new UpiSdkHolder();
        }

        return instance;
    }

    public PaymentCallback getListener() {
        return listener;
    }

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }
}
