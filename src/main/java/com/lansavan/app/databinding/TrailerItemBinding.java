/*
 * Binds one view-more list item that shows a poster and a title from a Content value. The image
 * prefers the trailer poster id and falls back to the landscape poster id only when the trailer id
 * is null. setContent sets a dirty bit and requests a rebind. executeBindings snapshots the bits
 * and writes both views when the content bit or the full-rebind bit is set.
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

import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

public class TrailerItemBinding extends ViewMoreItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view here is found through mapBindings without an id map; the three slots
     * are the container, poster and title.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TrailerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TrailerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.posterImage.setTag(null);
        this.itemContainer.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass loads the poster and title even without a Content.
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
        return false;
    }

    @Override
    public void setContent(Content Content) {
        this.content = Content;
        synchronized (this) {
            // 0x1 is the content bit. Together with 0x2 it forms mask 0x3, which gates every view
            // write below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits in one locked step, so a setContent during the writes below
        // gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Content content = this.content;
        String trailerPosterId = null;
        String contentLandscapePosterId = null;
        String contentTitle = null;
        String posterId = null;
        boolean contentTrailerPosterIdNonNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (content != null) {
                contentTitle = content.getTitle();
                trailerPosterId = content.getTrailerPosterId();
            }
            // A null Content also leaves trailerPosterId null, so it takes the fallback branch.
            contentTrailerPosterIdNonNull = (trailerPosterId) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentTrailerPosterIdNonNull) {
                    // 0x8 and 0x4 exist only in this local copy; they record which poster id the
                    // pass needs and are never stored back into mDirtyFlags.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // the landscape poster is only needed when there is no trailer poster
        if ((dirtyFlags & 0x4L) != 0 && content != null) {
            contentLandscapePosterId = content.getLandscapePosterId();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a trailer id of "t1" is used as is, and getLandscapePosterId is never
            // called. A null trailer id picks the landscape id. With no Content, null is passed to
            // loadPosterImage.
            posterId = contentTrailerPosterIdNonNull ? trailerPosterId : contentLandscapePosterId;
            PosterBindingAdapters.loadPosterImage(this.posterImage, posterId, "landscape", false, false, false);
            TextViewBindingAdapter.setText(this.titleLabel, contentTitle);
        }
    }
}
