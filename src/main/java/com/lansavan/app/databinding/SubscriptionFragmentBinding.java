/*
 * Declares the subscription screen binding: public handles for two frame containers, a divider, a
 * bottom button row, a progress indicator, content and coupon layouts, header texts, the
 * active-subscription area, the package list and the terms text. It also holds a bindable
 * SubscriptionFragment that a concrete binding sets through setFragment. A subclass passes the
 * views by position to the protected constructor, which stores each under a field name.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.plugins.CustomProgressBar;
import com.lansavan.app.nui.subscriptionScreen.fragments.SubscriptionFragment;

public abstract class SubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CustomProgressBar loadingView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout activeSubscriptionContainer;

  @NonNull
  public final View activeSubscriptionRow;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final LinearLayout llSubscriptionList;

  @NonNull
  public final LinearLayout subscriptionOptionsContainer;

  @NonNull
  public final TextView subscriptionTermsView;

  @NonNull
  public final TextView tvSelectPackageTitle;

  /**
   * The field is protected, so outside code assigns it only through setFragment.
   */
  @Bindable
  protected SubscriptionFragment fragment;

  protected SubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDynamicContainer1, FrameLayout flDynamicContainer2, View line1,
      LinearLayout llBottomBtnContainer, CustomProgressBar progressBar,
      RelativeLayout rlContentDataContainer, RelativeLayout rlContent, TextView tvHeader,
      TextView tvSubHeader, LinearLayout activeSubscriptionContainer, View activeSubscriptionRow,
      RelativeLayout couponContainer, LinearLayout llSubscriptionList,
      LinearLayout subscriptionOptionsContainer, TextView subscriptionTermsView,
      TextView tvSelectPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Layout names are renamed on assignment: flDynamicContainer1 and flDynamicContainer2 become
    // primaryContainer and secondaryContainer, line1 becomes divider, llBottomBtnContainer becomes
    // buttonContainer, progressBar becomes loadingView, rlContentDataContainer becomes
    // contentLayout, and tvHeader and tvSubHeader become titleView and subtitleView; the rest keep
    // their names.
    this.primaryContainer = flDynamicContainer1;
    this.secondaryContainer = flDynamicContainer2;
    this.divider = line1;
    this.buttonContainer = llBottomBtnContainer;
    this.loadingView = progressBar;
    this.contentLayout = rlContentDataContainer;
    this.titleView = tvHeader;
    this.subtitleView = tvSubHeader;
    this.activeSubscriptionContainer = activeSubscriptionContainer;
    this.activeSubscriptionRow = activeSubscriptionRow;
    this.couponContainer = couponContainer;
    this.llSubscriptionList = llSubscriptionList;
    this.subscriptionOptionsContainer = subscriptionOptionsContainer;
    this.subscriptionTermsView = subscriptionTermsView;
    this.tvSelectPackageTitle = tvSelectPackageTitle;
  }

  /**
   * The concrete binding implements this and decides which marking and rebinding a new fragment
   * triggers.
   */
  public abstract void setFragment(@Nullable SubscriptionFragment fragment);
}
