/*
 * Gson model for the server's prepare-order reply, holding the consumer order, the parameters the
 * payment SDK is started with and a callback string.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;

public class AggrePayPrepareOrder {


    @Expose
    @SerializedName("consumerOrder")
    public ConsumerOrder consumerOrder;
    @Expose
    @SerializedName("requestParameters")
    public AggrePayRequestParams requestParameters;
    @Expose
    @SerializedName("successCbAndroid")
    public String successCbAndroid;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    /**
     * Null when the reply lacks requestParameters; startPaymentSdk then throws, and prepareOrder's
     * listener catches and logs the exception.
     */
    public AggrePayRequestParams getRequestParameters() {
        return requestParameters;
    }

    public String getSuccessCbAndroid() {
        return successCbAndroid;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setRequestParameters(AggrePayRequestParams requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void setSuccessCbAndroid(String successCbAndroid) {
        this.successCbAndroid = successCbAndroid;
    }
}
