/*
 * Resolves the PIN lock views once and gives them to the superclass. viewIdMap assigns slots 1 to
 * 5 to the profile image, title, indicator dots, PIN view and forgot-password button, and slot 0
 * holds the root RelativeLayout. The constructor casts read the same slots. With nothing bound,
 * executeBindings just clears dirtyFlags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.lansavan.app.R;

public class PinLockBindingImpl extends PinLockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profile_image, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.indicator_dots, 3);
        viewIdMap.put(R.id.pin_lock_view, 4);
        viewIdMap.put(R.id.forgotPasswordBtn, 5);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public PinLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    private PinLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the PinLockView comes from slot 4 because viewIdMap maps R.id.pin_lock_view
        // to 4. The two maps must change together.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (IndicatorDots) bindings[3]
                , (PinLockView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Overwritten at the end of the constructor by invalidateAll, which sets the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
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
        // Clearing the flag is all a rebind does here, and it makes hasPendingBindings report
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is returned for every change.
        return false;
    }
}
