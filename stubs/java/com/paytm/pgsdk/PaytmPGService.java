// Stand-in for the Paytm PG SDK's com.paytm.pgsdk.PaytmPGService. There is no Paytm payment page
// here: a transaction ends (on the main thread) with onTransactionCancel, unless a test set the
// gateway response with setNextResponse, which then goes to onTransactionResponse (with the
// order's ORDERID, as Paytm answers, when the test's response has none).
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static Bundle nextResponse;

    private final boolean production;
    private PaytmOrder order;

    private PaytmPGService(boolean production) {
        this.production = production;
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService(true);
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService(false);
    }

    /** Test hook: the response of the next transaction (null: the user cancels). */
    public static synchronized void setNextResponse(Bundle response) {
        nextResponse = response;
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                                     PaytmPaymentTransactionCallback callback) {
        final Bundle response;
        synchronized (PaytmPGService.class) {
            response = nextResponse;
            nextResponse = null;
        }
        if (order == null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.someUIErrorOccurred("Order is null"));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response != null) {
                String orderId = order.getRequestParamMap().get("ORDER_ID");
                if (orderId != null && !response.containsKey("ORDERID")) response.putString("ORDERID", orderId);
                callback.onTransactionResponse(response);
            } else {
                Bundle cancelled = new Bundle();
                String orderId = order.getRequestParamMap().get("ORDER_ID");
                if (orderId != null) cancelled.putString("ORDERID", orderId);
                cancelled.putString("STATUS", "TXN_FAILURE");
                cancelled.putString("RESPMSG", "Transaction cancelled by user");
                callback.onTransactionCancel("Transaction cancelled by user", cancelled);
            }
        });
    }
}
