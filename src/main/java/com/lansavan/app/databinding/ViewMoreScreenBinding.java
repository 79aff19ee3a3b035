/*
 * Concrete binding for the view-more screen whose only bound value is a ContentListAdapter.
 * setAdapter and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears them under the lock and installs the current adapter on the recycler view. No
 * observable field is registered, so onFieldChange never causes work.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.R;
import com.lansavan.app.nui.viewMoreScreen.adapters.ContentListAdapter;

public class ViewMoreScreenBinding extends ViewMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 5 are found by id; slot 0 is the root and slot 1 the recycler view, the only
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.apl, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBackbtn, 4);
        sViewsWithIds.put(R.id.tvToolBarTitle, 5);
    }

    // views
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 adapter set, 0x2 full rebind; starting at -1 makes the binding count as pending
     * until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewMoreScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewMoreScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[3]
                , (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {synchronized (this) {
        return mDirtyFlags != 0;
    }}


    @Override
    public void setAdapter(ContentListAdapter adapter) {
        // Only stored here; the recycler view receives it when executeBindings runs.
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(53);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setAdapter call during this pass sets a fresh bit
            // and is installed by the next pass.
            mDirtyFlags = 0x0L;
        }

        ContentListAdapter currentAdapter = this.adapter;

        // Either bit installs the adapter, so the first pass after invalidateAll runs even with
        // none set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null adapter is passed through as is, leaving the list with no adapter.
            this.recyclerView.setAdapter(currentAdapter);
        }
    }

}
