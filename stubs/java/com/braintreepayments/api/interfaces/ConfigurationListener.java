// Stand-in for Braintree's com.braintreepayments.api.interfaces.ConfigurationListener.
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.Configuration;

public interface ConfigurationListener extends BraintreeListener {

    void onConfigurationFetched(Configuration configuration);
}
