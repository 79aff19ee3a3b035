/*
 * Binds a layout made of a title text and a list to values held by its BasePosterListBinding
 * parent. The list gets one of two adapters, chosen by the isEmpty flag, and the title text gets
 * the title value. Changes are recorded as bits in mDirtyFlags. invalidateAll sets the
 * full-refresh bit and requests a rebind. executeBindings later takes and clears those bits and
 * pushes only the matching values onto the views.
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

public class ContainerRecyclerBinding extends BasePosterListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then replaces it with the single full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ContainerRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // With neither an include table nor an id table, the three slots hold only the tagged
        // views: slot 0 is the root LinearLayout, slot 1 the title TextView and slot 2 the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a field count of 0, so no observable object is registered and no
        // field change ever asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Copy and clear under the lock, so a change marked while the views are being updated
        // lands in the next pass instead of being wiped.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecyclerView.Adapter primaryAdapter = this.primaryAdapter;
        RecyclerView.Adapter secondaryAdapter = this.secondaryAdapter;
        String _title = this.title;
        RecyclerView.Adapter recyclerViewAdapterViewModel = null;
        Boolean _isEmpty = this.isEmpty;
        boolean isEmptyCaseUbd = false;

        if ((_dirtyFlags & 0x1bL) != 0) {
            // A null isEmpty unboxes to false, so the list then receives secondaryAdapter; only
            // true selects primaryAdapter.
            isEmptyCaseUbd = ViewDataBinding.safeUnbox(_isEmpty);
            if ((_dirtyFlags & 0x1bL) != 0) {
                if (isEmptyCaseUbd) {
                    _dirtyFlags |= 0x40L;
                } else {
                    _dirtyFlags |= 0x20L;
                }
            }
        }
        if ((_dirtyFlags & 0x1bL) != 0) {
            recyclerViewAdapterViewModel = (isEmptyCaseUbd) ? primaryAdapter : secondaryAdapter;
        }
        if ((_dirtyFlags & 0x1bL) != 0) {
            this.recyclerView.setAdapter(recyclerViewAdapterViewModel);
        }
        // Mask 0x14 covers the full-refresh bit and bit 0x4, so the title is written only on
        // those, while the adapter mask 0x1b covers 0x10, 0x8, 0x2 and 0x1.
        if ((_dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, _title);
        }
    }
}
