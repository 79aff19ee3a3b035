/*
 * Holds the Paytm order response, mapped by Gson from JSON keys of the same names: the consumer
 * order, a flat string-to-string parameter map and a checksum string. Any field whose key is
 * absent stays null.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytm.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmOrderPojo {


    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;
    /**
     * Values are typed as strings, so a nested object or array under one of its keys cannot be
     * mapped into it.
     */
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String,String> paytmParams;
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }
}
