// Stand-in for Braintree's com.braintreepayments.api.models.Configuration: a merchant's gateway
// configuration (the stand-in has no gateway to fetch one from).
package com.braintreepayments.api.models;

public class Configuration {

    Configuration() {
    }
}
