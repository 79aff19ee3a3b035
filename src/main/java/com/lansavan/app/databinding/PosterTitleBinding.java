/*
 * Declares a binding base that exposes the title TextView and a bindable titleText string, which a
 * concrete subclass copies into that view on each binding pass.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PosterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected String titleText;

  protected PosterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPoster, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = tvTitle;
  }
}
