// Stand-in for Braintree's com.braintreepayments.api.models.PayPalRequest: what a PayPal payment or
// billing agreement asks for.
package com.braintreepayments.api.models;

public class PayPalRequest {

    public static final String INTENT_ORDER = "order";
    public static final String INTENT_SALE = "sale";
    public static final String INTENT_AUTHORIZE = "authorize";

    private final String amount;
    private String currencyCode;
    private String localeCode;
    private String billingAgreementDescription;
    private String intent = INTENT_AUTHORIZE;

    public PayPalRequest() {
        this(null);
    }

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PayPalRequest localeCode(String localeCode) {
        this.localeCode = localeCode;
        return this;
    }

    public PayPalRequest billingAgreementDescription(String description) {
        this.billingAgreementDescription = description;
        return this;
    }

    public PayPalRequest intent(String intent) {
        this.intent = intent;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getBillingAgreementDescription() {
        return billingAgreementDescription;
    }

    public String getIntent() {
        return intent;
    }
}
