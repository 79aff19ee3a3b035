// Stand-in for Braintree's com.braintreepayments.api.models.PostalAddress.
package com.braintreepayments.api.models;

public class PostalAddress {
}
