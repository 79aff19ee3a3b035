/*
 * Locates the player screen's root layout, player view and loading indicator but binds no values
 * to them: executeBindings only clears the dirty flags, and setVideoUrl neither stores its
 * argument nor requests a rebind.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lansavan.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PlayerActivityBindingImpl extends PlayerActivityBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both views have ids but no bound expressions; these entries give the player view slot 1
        // and the indicator slot 2.
        sViewsWithIds.put(R.id.mExoPlayerView, 1);
        sViewsWithIds.put(R.id.avlProgressBar, 2);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;


    private PlayerActivityBindingImpl(DataBindingComponent bindings, View root, Object[] objArr) {
        // Slot 2 goes to the first view parameter and slot 1 to the second, matching the
        // superclass order of indicator then player view.
        super(bindings, root, 0, ((AVLoadingIndicatorView) objArr[2]), ((PlayerView) objArr[1]));
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root layout at 0 plus the two id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; its only effect is that hasPendingBindings reports
            // true until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only clears the flags, which makes hasPendingBindings
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void setVideoUrl(String videoUrl) {

    }
}
