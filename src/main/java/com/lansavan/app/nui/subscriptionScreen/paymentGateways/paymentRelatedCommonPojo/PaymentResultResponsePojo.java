/*
 * Carries the outcome of a payment back to the screen that started it: a gateway label, the user
 * info returned by the server and a success flag, serialized to JSON by the PayPal activities.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo;

import com.lansavan.app.nui.commonPojos.UserInfo;

public class PaymentResultResponsePojo {

    private String paymentGetwayName;
    private UserInfo userInfo;
    /**
     * Defaults to false, so an instance whose flag is never set reads as a failed payment.
     */
    private boolean paymentSucceeded;


    public String getPaymentGetwayName() {
        return paymentGetwayName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPaymentSucceeded() {
        return paymentSucceeded;
    }

    public void setPaymentGetwayName(String paymentGetwayName) {
        this.paymentGetwayName = paymentGetwayName;
    }

    public void setPaymentSucceeded(boolean paymentSucceeded) {
        this.paymentSucceeded = paymentSucceeded;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


}
