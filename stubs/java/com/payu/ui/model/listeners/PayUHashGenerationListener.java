// Stand-in for the PayU CheckoutPro SDK's com.payu.ui.model.listeners.PayUHashGenerationListener.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
