/*
 * Binds a category title and an adapter into the row's views and rebinds only what changed. Each
 * setter stores its variable, sets its own bit in dirtyFlags and calls requestRebind.
 * executeBindings later takes the flags under the lock and updates only the views whose bits are
 * set, so a title change does not reset the RecyclerView adapter. invalidateAll sets bit 0x4,
 * which both masks include, so it forces both views to update.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.PlaceholderAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentByCategory;

public class HomeCategoryBindingImpl extends HomeCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = null;
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public HomeCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 the title and 2 the
        // RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }

    private HomeCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // This -1 is replaced at once by invalidateAll below, which leaves only bit 0x4 set.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter running during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaceholderAdapter adapter = mAdapter;
        MediaContentByCategory mediaContent = mMediaContent;

        String title = null;
        // extrasFlag tests bit 0x1 (setAdapter) or 0x4 (invalidateAll), and labelFlag tests 0x2
        // (setMediaContent) or 0x4. Example: after only setMediaContent the flags are 0x2, so 0x2
        // & 0x5 = 0 skips the adapter and 0x2 & 0x6 = 2 updates the title.
        long extrasFlag = dirtyFlags & 0x5;
        long labelFlag = dirtyFlags & 0x6;

        if (labelFlag != 0) {
            // A null category leaves title null, so the title view is given null text.
            if (mediaContent != null) {
                title = mediaContent.getMediaContentTitle();
            }
        }

        if (extrasFlag != 0) {
            recyclerView.setAdapter(adapter);
        }
        if (labelFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
    }

    public void setAdapter(PlaceholderAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setMediaContent(MediaContentByCategory MediaContent) {
        this.mMediaContent = MediaContent;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields; the superclass was given a field
        // count of 0.
        return false;
    }
}
