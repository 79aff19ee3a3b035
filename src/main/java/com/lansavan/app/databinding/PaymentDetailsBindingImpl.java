/*
 * Locates the payment details views once and hands them to the superclass, ordered by the
 * constructor's parameters rather than by slot. viewIdMap assigns slots 1 to 7 to the layout's
 * view ids, with slot 0 the root RelativeLayout. mapBindings fills an eight-entry array from that
 * map. Because no variables are bound, each rebind only resets dirtyFlags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class PaymentDetailsBindingImpl extends PaymentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llDetailsContainer, 1);
        viewIdMap.put(R.id.tvUserName, 2);
        viewIdMap.put(R.id.tvSubscriptionTitleAndPrice, 3);
        viewIdMap.put(R.id.tvTransactionId, 4);
        viewIdMap.put(R.id.tvPendingText, 5);
        viewIdMap.put(R.id.tvEarnAmount, 6);
        viewIdMap.put(R.id.btnHelp, 7);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slot 0 for the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }

    private PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots: btnHelp comes first
        // from slot 7 and tvUserName last from slot 2. Changing a slot in viewIdMap needs the
        // matching cast changed here.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Replaced by invalidateAll below, which sets the flags to exactly 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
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
        // Only the flag reset happens here, because the layout has no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields (local field count 0).
        return false;
    }
}
