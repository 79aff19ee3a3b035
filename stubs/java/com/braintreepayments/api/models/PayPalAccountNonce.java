// Stand-in for Braintree's com.braintreepayments.api.models.PayPalAccountNonce: the nonce of an
// approved PayPal payment, with the payer's details.
package com.braintreepayments.api.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPalAccountNonce extends PaymentMethodNonce {

    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    private String payerId;
    private PostalAddress billingAddress;
    private PostalAddress shippingAddress;

    public PayPalAccountNonce() {
    }

    /** Reads {"nonce": ..., "description": ..., "details": {"email", "firstName", "lastName", "phone", "payerId"}}. */
    public static PayPalAccountNonce fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        PayPalAccountNonce result = new PayPalAccountNonce();
        result.nonce = object.getString("nonce");
        result.description = object.optString("description", "PayPal");
        JSONObject details = object.optJSONObject("details");
        if (details != null) {
            result.email = details.optString("email", null);
            result.firstName = details.optString("firstName", "");
            result.lastName = details.optString("lastName", "");
            result.phone = details.optString("phone", "");
            result.payerId = details.optString("payerId", "");
        }
        return result;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPayerId() {
        return payerId;
    }

    public PostalAddress getBillingAddress() {
        return billingAddress;
    }

    public PostalAddress getShippingAddress() {
        return shippingAddress;
    }

    @Override
    public String getTypeLabel() {
        return "PayPal";
    }
}
