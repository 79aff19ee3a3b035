/*
 * Declares the media item binding contract: public handles for a poster image and a title text,
 * plus a bindable MediaContent that concrete bindings fill through setContent and read during
 * binding passes.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.commonPojos.media.MediaContent;

public abstract class MediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView titleText;

  /**
   * The field is protected, so outside code can only assign it through setContent, which also
   * marks the binding for a rebind.
   */
  @Bindable
  protected MediaContent content;

  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
  }

  public abstract void setContent(@Nullable MediaContent content);
}
