// Stand-in for Braintree's com.braintreepayments.api.interfaces.BraintreeListener: the base of the
// listeners a BraintreeFragment tells.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
