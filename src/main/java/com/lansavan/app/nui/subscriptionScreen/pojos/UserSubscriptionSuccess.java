/*
 * Pairs a transaction ID with a payment-method string. The constructor sets both, and the setters
 * let callers change them afterwards.
 */
package com.lansavan.app.nui.subscriptionScreen.pojos;

public class UserSubscriptionSuccess {

    private String transID;
    private String method;

    public UserSubscriptionSuccess(String transID, String method) {
        this.transID=transID;
        this.method=method;
    }

    public String getMethod() {
        return method;
    }

    public String getTransID() {
        return transID;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }
}
