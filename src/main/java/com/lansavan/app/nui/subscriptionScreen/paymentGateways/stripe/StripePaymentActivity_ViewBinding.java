/*
 * Binds StripePaymentActivity's view fields from the given root view and sends btnPay clicks to
 * setBtnPay. Each lookup uses ButterKnife's required-view helpers, which throw when an id is
 * missing or has another type; the description strings name the field in that error. unbind does
 * nothing, so the fields and the click listener stay set after it is called.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;
import com.stripe.android.view.CardMultilineWidget;

public class StripePaymentActivity_ViewBinding implements Unbinder {
  public StripePaymentActivity_ViewBinding(final StripePaymentActivity target, View source) {
    target.llCardInfoContainer = Utils.findRequiredViewAsType(source, R.id.llCardInfoContainer, "field 'llCardInfoContainer'", LinearLayout.class);
    target.rlDetailsContainer = Utils.findRequiredViewAsType(source, R.id.rlDetailsContainer, "field 'rlDetailsContainer'", RelativeLayout.class);
    target.llProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.llProgressBarContainer, "field 'llProgressBarContainer'", LinearLayout.class);
    target.cardWidCardInfo = Utils.findRequiredViewAsType(source, R.id.cardWidCardInfo, "field 'cardWidCardInfo'", CardMultilineWidget.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'setBtnPay'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap runs setBtnPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtnPay();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
