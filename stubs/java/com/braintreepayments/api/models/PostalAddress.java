// Stand-in for Braintree's com.braintreepayments.api.models.PostalAddress.
package com.braintreepayments.api.models;

public class PostalAddress {

    private final String streetAddress;
    private final String locality;
    private final String postalCode;
    private final String countryCodeAlpha2;

    public PostalAddress(String streetAddress, String locality, String postalCode, String countryCodeAlpha2) {
        this.streetAddress = streetAddress;
        this.locality = locality;
        this.postalCode = postalCode;
        this.countryCodeAlpha2 = countryCodeAlpha2;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCodeAlpha2() {
        return countryCodeAlpha2;
    }
}
