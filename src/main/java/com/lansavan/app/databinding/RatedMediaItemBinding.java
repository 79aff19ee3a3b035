/*
 * Concrete binding for a rated media item that shows a MediaContentPojo's poster, rated text and
 * title. setMediaContent and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and refreshes all three views when
 * either bit is set. An item whose title equals the load-more marker, ignoring case, gets an empty
 * title and empty poster id. Fields inside the pojo are not observed, so edits to it show only
 * after setMediaContent is called again.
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
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public class RatedMediaItemBinding extends MediaContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only rlRatedContainer is found by id, into slot 4; slots 0 to 3 hold the root, poster, title
     * and rated text, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlRatedContainer, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView ratedTextView;
    /**
     * Bits: 0x1 media content set, 0x2 full rebind; -1 marks everything pending until
     * invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RatedMediaItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatedMediaItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 0 registers no observable field, which is why onFieldChange returns
        // false unconditionally.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
            , (RelativeLayout) bindings[4], (TextView) bindings[2]);
        posterView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratedTextView = (TextView) bindings[3];
        this.ratedTextView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {synchronized (this) {
        return mDirtyFlags != 0;
    }}

    @Override
    public void setMediaContent(MediaContentPojo mediaContent) {
        this.mediaContent = mediaContent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a call to setMediaContent during
            // this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        MediaContentPojo mediaContent = this.mediaContent;
        boolean isMediaContentItemLoadMore = false;
        String mediaContentLandscapePosterId = null;
        final String loadMoreTitle = "#TYPE_LOADMORE#";
        String ratedTextViewText = null;
        String PojoTitle = null;

        // Either bit triggers a refresh, so the first pass after invalidateAll runs this block
        // even with no content set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mediaContent != null) {
                ratedTextViewText = mediaContent.getRatedText();
                PojoTitle = mediaContent.getTitle();
            }
            // a "load more" placeholder item carries a marker title instead of real content
            if(PojoTitle != null) isMediaContentItemLoadMore = PojoTitle.equalsIgnoreCase(loadMoreTitle);
            // 0x40 is set only for real items and gates the poster-id lookup below.
            if(isMediaContentItemLoadMore){ dirtyFlags |= 0x8L; dirtyFlags |= 0x20L; dirtyFlags |= 0x80L; }
            else{ dirtyFlags |= 0x4L; dirtyFlags |= 0x10L; dirtyFlags |= 0x40L; }
        }
        // A null mediaContent leaves the title null, so the item is not a placeholder and 0x40 is
        // set, but the poster id stays null here.
        if ((dirtyFlags & 0x40L) != 0 && mediaContent != null) {
            mediaContentLandscapePosterId = mediaContent.getLandscapePosterId();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // placeholder items show neither a poster nor a title
            if (isMediaContentItemLoadMore) {
                PojoTitle = "";
                mediaContentLandscapePosterId = "";
            }
            // Example: the title "#TYPE_LOADMORE#" gives loadPosterImage an empty id with
            // isMediaContentItemLoadMore true and the title view empty text; any other title
            // passes the landscape poster id with the flag false.
            PosterBindingAdapters.loadPosterImage(this.posterView, mediaContentLandscapePosterId, "landscape", isMediaContentItemLoadMore, false, false);
            PosterBindingAdapters.setAdaptiveText(this.ratedTextView, ratedTextViewText);
            TextViewBindingAdapter.setText(this.titleView, PojoTitle);
        }
    }
}
