package com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment request the backend prepared for the AggrePay SDK, passed on to it unchanged.
 */
public class AggrePayRequestParams {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("returnUrl")
    private String returnUrl;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("splitEnforceStrict")
    private String splitEnforceStrict;

    public String getAmount() {
        return amount;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSplitEnforceStrict() {
        return splitEnforceStrict;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
