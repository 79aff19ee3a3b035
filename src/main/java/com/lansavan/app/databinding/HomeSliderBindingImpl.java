/*
 * Builds the slider screen binding from an inflated root. A static table maps each needed view id
 * to an array slot, mapBindings fills that array, and the private constructor hands the slots to
 * HomeSliderBinding. No variables are bound, so a binding pass only clears the dirty flag.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavan.app.R;

public class HomeSliderBindingImpl extends HomeSliderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot that the private constructor reads back by the same number,
        // so changing a number here without changing the matching cast would hand the wrong view
        // to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incNothingToShow, 1);
        sViewsWithIds.put(R.id.rlDataContainer, 2);
        sViewsWithIds.put(R.id.sliderLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivPlayBtn, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.imgBackButton, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;

    public HomeSliderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the highest slot, 7, plus one; slot 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.lansavan.app.nui.plugins.CustomProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.daimajia.slider.library.SliderLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, leaving the tag free for
        // app code.
        this.rootContainer.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has and means everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected void executeBindings() {
        // With nothing to write, the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
