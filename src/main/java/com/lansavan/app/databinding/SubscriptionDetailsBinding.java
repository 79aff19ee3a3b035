/*
 * Declares the base type for a subscription details layout, exposing six views as public fields.
 * The constructor also accepts a header and a details container without keeping them.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDetailsBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView footerView;

  /**
   * The subclass must pass views in this parameter order.
   */
  protected SubscriptionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout header, RelativeLayout detailsContent, TextView titleView,
      TextView priceView, TextView durationView, TextView descriptionView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.priceView = priceView;
    this.durationView = durationView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
  }
}
