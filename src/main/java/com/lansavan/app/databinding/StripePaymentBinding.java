/*
 * Base for a recurring-payment screen binding that exposes a back button and a WebView. It leaves
 * setActivity to a subclass, and the protected activity field is not assigned by this class.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripRecurringPayment.StripRecurringPaymentActivity;

public abstract class StripePaymentBinding extends ViewDataBinding {

    protected StripRecurringPaymentActivity activity;
    public final ImageButton backButton;
    public final WebView paymentWebView;

    protected StripePaymentBinding(Object component, View root, int fieldCount,
                                   ImageButton backButton, WebView paymentWebView) {
        super(component, root, fieldCount);
        this.backButton = backButton;
        this.paymentWebView = paymentWebView;
    }

    public abstract void setActivity(StripRecurringPaymentActivity activity);
}
