/*
 * Declares the base type for the download list binding: five public view fields that callers can
 * reach directly, plus four protected values that the concrete binding stores and turns into view
 * state. The constructor takes more views than it keeps, and the setters are left for the
 * subclass.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter;
import com.lansavan.app.nui.downloadScreenNew.downloadChildActivity.DownloadChildActivity;

/**
 * Callers keep this type, while DownloadChildBinding supplies the setters and executeBindings.
 */
public abstract class DownloadScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final MaterialRippleLayout rippleLayout;

  /**
   * Read by the subclass when a click happens, not while bindings run.
   */
  protected DownloadChildActivity mActivity;

  protected DownloadEpisodeAdapter mAdapter;

  /**
   * Nullable; the subclass treats null as false.
   */
  protected Boolean mMultiSelect;

  /**
   * Nullable; the subclass treats null as zero when deciding between singular and plural.
   */
  protected Integer mSelectedCount;

  /**
   * The subclass's casts must line up with this parameter order. AppBar, toolbar and
   * tvToolBarTitle are accepted but not stored.
   */
  protected DownloadScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout AppBar, ImageView backButton, Button actionButton, ImageView shareButton,
      ImageView deleteButton, MaterialRippleLayout rippleLayout, Toolbar toolbar,
      TextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.rippleLayout = rippleLayout;
  }

  public abstract void setActivity(@Nullable DownloadChildActivity activity);

  public abstract void setAdapter(@Nullable DownloadEpisodeAdapter adapter);

  public abstract void setMultiSelect(@Nullable Boolean multiSelect);

  public abstract void setSelectedCount(@Nullable Integer selectedCount);
}
