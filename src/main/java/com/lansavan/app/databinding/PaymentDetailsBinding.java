/*
 * Exposes the help button and five text views of a payment details layout: user name, subscription
 * title and price, transaction id, pending text and earned amount. The layout declares no bound
 * variables, so this class provides view references only.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentDetailsBinding extends ViewDataBinding {
  public final Button btnHelp;

  public final TextView tvEarnAmount;

  public final TextView tvPendingText;

  public final TextView tvSubscriptionTitleAndPrice;

  public final TextView tvTransactionId;

  public final TextView tvUserName;

  protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHelp, LinearLayout llDetailsContainer, TextView tvEarnAmount, TextView tvPendingText,
      TextView tvSubscriptionTitleAndPrice, TextView tvTransactionId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.tvEarnAmount = tvEarnAmount;
    this.tvPendingText = tvPendingText;
    this.tvSubscriptionTitleAndPrice = tvSubscriptionTitleAndPrice;
    this.tvTransactionId = tvTransactionId;
    this.tvUserName = tvUserName;
  }
}
