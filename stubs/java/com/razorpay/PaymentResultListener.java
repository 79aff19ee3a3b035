// Stand-in for Razorpay's com.razorpay.PaymentResultListener: the activity that opened checkout
// hears how it ended.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
