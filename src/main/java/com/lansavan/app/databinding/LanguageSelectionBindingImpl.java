/*
 * Finds the language selection views once, at construction, and passes them to the superclass by
 * slot number. viewIdMap maps each layout view id to a slot in the array that mapBindings fills,
 * and slot 0 holds the root RelativeLayout. The casts in the private constructor must use the same
 * slot numbers as viewIdMap. With no bound variables, a rebind only clears dirtyFlags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;

public class LanguageSelectionBindingImpl extends LanguageSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlTopLayout, 1);
        viewIdMap.put(R.id.tvTopLabel, 2);
        viewIdMap.put(R.id.tvBottomLabel, 3);
        viewIdMap.put(R.id.rec_view_languages, 4);
        viewIdMap.put(R.id.btnSubmit, 5);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 is one more than the highest slot in viewIdMap (5), because slot 0 holds the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The -1 is overwritten by invalidateAll at the end of the constructor, which sets the
        // single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so that it can be retrieved from that view.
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
        // There is nothing to write to the views. Clearing the flag makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
