/*
 * Holds the views of one download list row: a checkbox, a circular progress view, a thumbnail, a
 * status icon and two text lines. It also holds the row variables that a concrete subclass binds
 * into those views. The subclass implements setItem and setIsSelected to store a DownloadChildPojo
 * and a selection flag.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.downloadScreenNew.CircleProgressBar;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;

public abstract class DownloadItemBinding extends ViewDataBinding {
  protected DownloadChildPojo mItem;

  /**
   * A boxed Boolean, so this and mIsCheckBoxSelected can hold null as well as true or false.
   */
  protected Boolean mIsSelected;

  protected Boolean mIsCheckBoxSelected;

  public final CheckBox checkBox;

  public final CircleProgressBar progressView;

  public final ImageView thumbnailView;

  public final ImageView statusIcon;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardThumbnail, CardView cardView, CheckBox checkBox, CircleProgressBar progressView,
      ImageView thumbnailView, ImageView statusIcon, RelativeLayout rootLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.progressView = progressView;
    this.thumbnailView = thumbnailView;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(DownloadChildPojo item);

  public abstract void setIsSelected(Boolean isSelected);
}
