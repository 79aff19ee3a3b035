/*
 * Carries the order response for a UPI intent payment, mapped by Gson from JSON keys of the same
 * names. Besides the consumer order, parameter map and checksum, it holds the payee VPA, payee
 * name and merchant code. PaytmUPIActivity passes these to the UPI intent builder together with
 * the consumer order's id and listed price. With a plain new Gson(), as that activity uses, the
 * @Expose marks have no effect and every field is mapped; absent keys leave fields null.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytmUPI.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmUPIOrderPojo {


    /**
     * The activity reads its id for the payment reference and for status polling, and its
     * package's listed price for the amount.
     */
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String,String> paytmParams;
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;
    @SerializedName("paytmUPIpayeeVpa")
    @Expose
    private String paytmUPIpayeeVpa;
    @SerializedName("paytmUPIpayeeName")
    @Expose
    private String paytmUPIpayeeName;
    @SerializedName("paytmUPImerchantCode")
    @Expose
    private String paytmUPImerchantCode;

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

    public String getPaytmUPImerchantCode() {
        return paytmUPImerchantCode;
    }

    public String getPaytmUPIpayeeName() {
        return paytmUPIpayeeName;
    }

    public String getPaytmUPIpayeeVpa() {
        return paytmUPIpayeeVpa;
    }

    public void setPaytmUPImerchantCode(String paytmUPImerchantCode) {
        this.paytmUPImerchantCode = paytmUPImerchantCode;
    }

    public void setPaytmUPIpayeeName(String paytmUPIpayeeName) {
        this.paytmUPIpayeeName = paytmUPIpayeeName;
    }

    public void setPaytmUPIpayeeVpa(String paytmUPIpayeeVpa) {
        this.paytmUPIpayeeVpa = paytmUPIpayeeVpa;
    }
}
