/*
 * Binds a FAQ entry layout whose question, answer and container views are only found and passed up
 * to LabeledValueBinding. It has no variables, so executeBindings just clears the dirty flags.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class FaqItemBinding extends LabeledValueBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 to 3 are the views found by id. Slot 0 is the root, which the constructor reads and
   * whose tag it clears.
   */
  private static final SparseIntArray idIndexMap;

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
  }

  static {
    idIndexMap.put(R.id.llDetailsContainer, 1);
    idIndexMap.put(R.id.tvQuestion, 2);
    idIndexMap.put(R.id.tvAnswer, 3);
  }

  public FaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, one above the highest slot, 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, idIndexMap));
  }

  private FaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The answer (slot 3) is passed before the question (slot 2) to follow the superclass
    // parameter order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding has.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the rebind only marks the binding as up to date, which lets
    // hasPendingBindings return false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
