/*
 * Binds a home-screen row by setting a title string on titleText and a PopularAdapter on the
 * nested RecyclerView. Each setter ORs its bit (1 for the title, 2 for the adapter) into
 * dirtyFlags and requests a rebind. executeBindings then applies only the views whose bit, or the
 * refresh-all bit 4, is set. No observable objects are registered, so changes arrive only through
 * the setters.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.PopularAdapter;

public class HomeRowBinding extends HomeSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // All three views are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }

    public HomeRowBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPopularAdapter(PopularAdapter popularAdapter) {
        this.mAdapter = popularAdapter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 5 and 6, so the constructor's call makes the first pass set
            // both the adapter and the title.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        PopularAdapter nestedAdapter = this.mAdapter;
        // Mask 5 means the title or refresh-all bit is set; mask 6 below means the adapter or
        // refresh-all bit is set.
        boolean titleChanged = (flags & 5) != 0;
        if ((flags & 6) != 0) {
            // A title-only change skips this step, so the list's adapter is not replaced when only
            // the title changes.
            this.recyclerView.setAdapter(nestedAdapter);
        }
        if (titleChanged) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    private HomeRowBinding(DataBindingComponent component, View root, Object[] objectInit) {
        super(component, root, 0, (RecyclerView) objectInit[2], (TextView) objectInit[1]);
        this.rootLayout = (LinearLayout) objectInit[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call passes zero observed fields and nothing is ever
        // registered.
        return false;
    }

}
