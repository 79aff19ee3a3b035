/*
 * Finds the four video dialog views once and passes them to the superclass. viewIdMap gives the
 * VideoView slot 1, the progress bar 2, the checkbox 3 and the OK button 4, and slot 0 holds the
 * root RelativeLayout. The constructor casts read those same slots. With nothing bound, each
 * rebind just clears dirtyFlags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class VideoDialogBindingImpl extends VideoDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.videoPlayer, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.cbDontShowAgain, 3);
        viewIdMap.put(R.id.btnOk, 4);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public VideoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    private VideoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in reverse slot order, from btnOk in slot 4 down to videoPlayer in
        // slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (CheckBox) bindings[3]
                , (ProgressBar) bindings[2]
                , (VideoView) bindings[1]
        );
        // Superseded by invalidateAll below, which sets the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from it.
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
        // Only the flag is reset; there is no view content to compute.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so the answer is always false.
        return false;
    }
}
