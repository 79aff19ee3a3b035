/*
 * Binds a single search result tile: a landscape thumbnail, a title and a rated label, all read
 * from one Content object. setContent stores the object and marks it dirty, and executeBindings
 * reads its three getters and passes the values to the binding adapters. A null Content leaves all
 * three values null, and they are still passed on.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.nui.searchScreenNew.pojos.Content;

public class RatedContentBinding extends SearchContentItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Only the container in slot 4 is found by id; slots 0 to 3 are views the constructor reads and
   * whose tags it clears.
   */
  private static final SparseIntArray idIndexMap;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView ratedTextView;

  /**
   * Bit 0x1 means content changed and 0x2 means a full rebind.
   */
  private long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
  }

  static {
    idIndexMap.put(R.id.rlRatedContainer, 4);
  }

  public RatedContentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, idIndexMap));
  }

  private RatedContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[2]
        );
    // thumbnailImage and titleText are superclass fields that are also bound here, so their tags
    // are cleared as well.
    this.thumbnailImage.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ratedTextView = (TextView) bindings[3];
    this.ratedTextView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setContent(@Nullable Content Content) {
    // Stores the object itself, so later changes inside it show up only after another setContent
    // or invalidateAll.
    this.content = Content;
    synchronized(this) {
dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String contentLandscapePosterId = null;
    java.lang.String contentRatedText = null;
    java.lang.String contentTitle = null;
    com.lansavan.app.nui.searchScreenNew.pojos.Content content = this.content;

    // A null content skips the getters, so the poster id, the rated text and the title all stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

            if (content != null) {
                contentTitle = content.getTitle();
                contentRatedText = content.getRatedText();
                contentLandscapePosterId = content.getLandscapePosterId();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Passes the poster id with the fixed "landscape" type and three false flags; the adaptive
        // text adapter sizes nothing here itself, it only receives the rated text.
        com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.loadPosterImage(this.thumbnailImage, contentLandscapePosterId, "landscape", false, false, false);
        com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.setAdaptiveText(this.ratedTextView, contentRatedText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentTitle);
    }
  }
}
