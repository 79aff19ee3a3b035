package com.lansavan.app.nui.subscriptionScreen.pojos;

import java.util.List;

/**
 * A subscription plan. listedPrice is the price charged and basePrice the price before any
 * discount, both in the category's currency. age is not from the backend: the subscription screen
 * sets the age the user picked before the package goes to a payment screen.
 */
public class SubscriptionPackage {

    private String id;
    private String title;
    private String titlePlatformSlug;
    private String description;
    private double basePrice;
    private double listedPrice;
    private Category category;
    /**
     * Names of the payment gateways offered for this plan, e.g. "RAZORPAY".
     */
    private List<String> paymentGatewaysAllowed;
    private String age;

    public String getAge() {
        return age;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public double getListedPrice() {
        return listedPrice;
    }

    public List<String> getPaymentGatewaysAllowed() {
        return paymentGatewaysAllowed;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePlatformSlug() {
        return titlePlatformSlug;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * The plan's pricing region: code is an ISO currency code such as "INR", shown with
     * currencySymbol such as "₹".
     */
    public static class Category {

        private String code;
        private String currencySymbol;

        public String getCode() {
            return code;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }
}
