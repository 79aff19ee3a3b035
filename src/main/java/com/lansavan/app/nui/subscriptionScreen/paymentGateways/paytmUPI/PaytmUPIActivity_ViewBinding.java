/*
 * Binds PaytmUPIActivity's tvMessage field to its layout view; the lookup requires a view with
 * that id and type, and unbinding releases nothing.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytmUPI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class PaytmUPIActivity_ViewBinding implements Unbinder {
    public PaytmUPIActivity_ViewBinding(PaytmUPIActivity target, View source) {
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage,
                "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
