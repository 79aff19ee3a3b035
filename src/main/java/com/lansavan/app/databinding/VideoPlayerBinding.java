/*
 * Declares the base type for a video player layout, exposing a thumbnail, a VideoView, a progress
 * bar, a controls container and a title as public fields set once in the constructor.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses pass the five views in this parameter order.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailView, VideoView videoView, ProgressBar progressBar,
      LinearLayout controlsLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.controlsLayout = controlsLayout;
    this.titleView = titleView;
  }
}
