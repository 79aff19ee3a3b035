/*
 * Binds the slider image layout, which has no bound expressions. The image view and loading bar
 * are only located by id and passed to the base class, and the root is kept here. The dirty flags
 * still cycle: invalidateAll sets them and executeBindings clears them, so hasPendingBindings
 * turns false after the first pass.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;

public class SliderImageBinding extends SliderImageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.daimajia_slider_image, 1);
        // The image and loading bar carry ids only, so mapBindings puts them in slots 1 and 2;
        // slot 0 is the tagged root.
        sViewsWithIds.put(R.id.loading_bar, 2);
    }

    public SliderImageBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSliderData(@Nullable SliderDataPojoV2 sliderData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied to any view; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    private SliderImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root, the only tagged view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
