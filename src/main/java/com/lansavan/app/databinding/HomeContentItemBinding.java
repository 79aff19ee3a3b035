/*
 * Binds one home-screen media card. A MediaContentPojo supplies the landscape poster and the
 * rating text, and a ContinueWatchingAdapter builds the title from that same pojo. Each setter
 * stores its value, sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings later snapshots the bits and writes only the views those bits affect.
 * invalidateAll makes the first pass write every view.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.ContinueWatchingAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public class HomeContentItemBinding extends HomeMediaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views that have an id but no binding expression; mapBindings puts rlRatedContainer in
     * slot 4 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlRatedContainer, 4);
    }

    /**
     * Bits: 0x1 is mediaContent, 0x2 is homeAdapterItem, 0x4 is the full rebind. The value stays
     * -1 until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private final TextView ratingText;

    public HomeContentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, cover the four bound views and the id-only container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
        );
        this.posterImage.setTag(null);
        this.ratingText = (TextView) bindings[3];
        this.ratingText.setTag(null);
        this.itemContainer.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes the poster, rating and
        // title even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call passes zero local observable fields, so there is no
        // observed field whose change could matter.
        return false;
    }

    @Override
    public void setHomeAdapterItem(ContinueWatchingAdapter HomeAdapterItem) {
        this.homeAdapterItem = HomeAdapterItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMediaContent(MediaContentPojo MediaContent) {
        this.mediaContent = MediaContent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits together under the lock. A setter that runs while views are
        // being written sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaContentPojo mediaContent = this.mediaContent;
        ContinueWatchingAdapter homeAdapterItem1 = this.homeAdapterItem;
        String ratedRatedText = null;
        String posterPosterId = null;
        String homeAdapterItemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means the mediaContent bit or the full rebind. With a null pojo the poster id
            // and rating stay null, and those nulls are still passed on below.
            if ((dirtyFlags & 0x5L) != 0 && mediaContent != null) {
                posterPosterId = mediaContent.getLandscapePosterId();
                ratedRatedText = mediaContent.getRatedText();
            }
            // Rebuilt on any of the three bits because formatTitle uses both variables. For
            // example, setMediaContent alone (0x1) still reformats the title with the current
            // adapter.
            if (homeAdapterItem1 != null) {
                homeAdapterItemTitle = homeAdapterItem1.formatTitle(mediaContent);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            PosterBindingAdapters.loadPosterImage(this.posterImage, posterPosterId, "landscape", false, false, false);
            PosterBindingAdapters.setAdaptiveText(this.ratingText, ratedRatedText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, homeAdapterItemTitle);
        }
    }
}
