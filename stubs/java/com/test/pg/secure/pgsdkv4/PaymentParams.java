// Stand-in for the AggrePay PG SDK's com.test.pg.secure.pgsdkv4.PaymentParams: the payment request
// the merchant's server prepared.
package com.test.pg.secure.pgsdkv4;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParams implements Serializable {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void setAPiKey(String apiKey) {
        params.put("api_key", apiKey);
    }

    public void setAmount(String amount) {
        params.put("amount", amount);
    }

    public void setCity(String city) {
        params.put("city", city);
    }

    public void setCountry(String country) {
        params.put("country", country);
    }

    public void setCurrency(String currency) {
        params.put("currency", currency);
    }

    public void setDescription(String description) {
        params.put("description", description);
    }

    public void setEmail(String email) {
        params.put("email", email);
    }

    public void setEnableAutoRefund(String enableAutoRefund) {
        params.put("enable_auto_refund", enableAutoRefund);
    }

    public void setMode(String mode) {
        params.put("mode", mode);
    }

    public void setName(String name) {
        params.put("name", name);
    }

    public void setOrderId(String orderId) {
        params.put("order_id", orderId);
    }

    public void setPaymentUrl(String paymentUrl) {
        params.put("payment_url", paymentUrl);
    }

    public void setPhone(String phone) {
        params.put("phone", phone);
    }

    public void setReturnUrl(String returnUrl) {
        params.put("return_url", returnUrl);
    }

    public void setSplitEnforceStrict(String splitEnforceStrict) {
        params.put("split_enforce_strict", splitEnforceStrict);
    }

    public void setState(String state) {
        params.put("state", state);
    }

    public void setZipCode(String zipCode) {
        params.put("zip_code", zipCode);
    }

    /** All parameters set, by their gateway names. */
    public Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }
}
