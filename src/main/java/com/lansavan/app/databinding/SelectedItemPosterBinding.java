/*
 * Declares the base type for a selectable poster item binding: three public views plus three
 * protected values, a selected flag, a multi-delete object and a download child object. A subclass
 * implements the setters that store these values.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.multipleDeleteRelatedPojo.MultiDeletePojo;

public abstract class SelectedItemPosterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Nullable, as the setter parameter allows.
   */
  protected Boolean mSelected;

  protected MultiDeletePojo mMultiDelete;

  protected DownloadChildPojo mDownloadChild;

  /**
   * Stores the three views as public final fields in the order given.
   */
  protected SelectedItemPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout containerLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setMultiDelete(@Nullable MultiDeletePojo multiDelete);

  public abstract void setDownloadChild(@Nullable DownloadChildPojo downloadChild);
}
