/*
 * Looks up the toolbar-and-list views once and passes them to the superclass. viewIdMap gives
 * slots 1 to 6 to the app bar, toolbar, back button, toolbar title, RecyclerView and label.
 * mapBindings fills a seven-entry array from it, with slot 0 holding the root RelativeLayout. No
 * variables are bound, so a rebind only clears dirtyFlags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.R;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.imgBackBtn, 3);
        viewIdMap.put(R.id.tvToolBarTitle, 4);
        viewIdMap.put(R.id.recView, 5);
        viewIdMap.put(R.id.tvNoRecordFoundLabel, 6);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ToolbarRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six views in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }

    private ToolbarRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: imgBackBtn is second but comes from slot
        // 3, and tvToolBarTitle is last from slot 4. Each cast must match the slot that viewIdMap
        // gives that id.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // invalidateAll at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Saves this binding on the root view so that it can be retrieved from that view.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions in the layout, resetting the flag is the whole bind step.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; the binding watches no fields, so field changes never trigger a rebind.
        return false;
    }
}
