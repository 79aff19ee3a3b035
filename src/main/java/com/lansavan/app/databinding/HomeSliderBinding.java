/*
 * Declares the view handles for a screen with a back button, an image slider, a title, a progress
 * indicator, a data container and a nothing-to-show view. A concrete subclass supplies the views
 * through the protected constructor, which stores them as fields.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daimajia.slider.library.SliderLayout;
import com.lansavan.app.nui.plugins.CustomProgressBar;

public abstract class HomeSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final View nothingToShowView;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final SliderLayout sliderLayout;

  @NonNull
  public final TextView titleView;

  protected HomeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackButton, View nothingToShowView, ImageView ivPlayBtn,
      CustomProgressBar progressBar, RelativeLayout rlDataContainer, SliderLayout sliderLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackButton = imgBackButton;
    this.nothingToShowView = nothingToShowView;
    this.progressBar = progressBar;
    // rlDataContainer is exposed as dataContainer and tvTitle as titleView; the other fields keep
    // their parameter names.
    this.dataContainer = rlDataContainer;
    this.sliderLayout = sliderLayout;
    this.titleView = tvTitle;
  }
}
