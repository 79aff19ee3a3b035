/*
 * Exposes the OK button, a checkbox, a progress bar and a VideoView of a video dialog layout as
 * final fields set once in the constructor. The layout has no bound variables.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoDialogBinding extends ViewDataBinding {
  public final Button btnOk;

  public final CheckBox cbDontShowAgain;

  public final ProgressBar progressBar;

  public final VideoView videoPlayer;

  protected VideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, CheckBox cbDontShowAgain, ProgressBar progressBar, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cbDontShowAgain = cbDontShowAgain;
    this.progressBar = progressBar;
    this.videoPlayer = videoPlayer;
  }
}
