package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.OtherRowAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentByCategory;

/**
 * Binds a category title and its OtherRowAdapter. Bit 1 is the media content, bit 2 the adapter
 * and bit 4 refresh-all.
 */
public class CategoryRowBindingImpl extends CategoryRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CategoryRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setMediaContent(MediaContentByCategory mediaContent) {
        this.mMediaContent = mediaContent;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setCategoryAdapter(OtherRowAdapter categoryAdapter) {
        this.mCategoryAdapter = categoryAdapter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaContentByCategory mediaContent = this.mMediaContent;
        OtherRowAdapter categoryAdapter = this.mCategoryAdapter;
        String title = null;

        if ((dirtyFlags & 5L) != 0) {
            if (mediaContent != null) {
                title = mediaContent.getMediaContentTitle();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            this.recyclerView.setAdapter(categoryAdapter);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
