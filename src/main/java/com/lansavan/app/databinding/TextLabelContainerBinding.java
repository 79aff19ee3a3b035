/*
 * Binds a label layout in which only the label text is driven. setTitle stores the text, marks bit
 * 0x1 and requests a rebind. executeBindings writes the text to labelView when bit 0x1 or the
 * full-refresh bit 0x4 is pending.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;

public class TextLabelContainerBinding extends TextLabelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llContainer sits at slot 2 and becomes the base class episodesLayout. The layout root at
        // slot 0 is held separately as rootLayout3.
        sViewsWithIds.put(R.id.llContainer, 2);
    }
    // views
    private final LinearLayout rootLayout3;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TextLabelContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextLabelContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(LinearLayout) bindings[2]
                ,(TextView) bindings[1]
        );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.labelView.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setIsVisible(Boolean IsVisible) {}
    @Override
    public void setTitle(String LabelText) {
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given zero local fields, so nothing is observed and no field change
        // triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Snapshot and clear under the lock, so a setTitle arriving during the write sets its bit
        // for the next pass.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String _labelText = this.labelText;

        // Mask 0x5 covers a new title and a full refresh. For example, right after construction
        // the bits are 0x4, so the label is written with labelText, which is null until setTitle
        // is called.
        if ((_dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, _labelText);
        }
    }
}
