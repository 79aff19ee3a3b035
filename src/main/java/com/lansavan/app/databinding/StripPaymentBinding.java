/*
 * Binds a payment screen made of a back button and a web view. Its one variable is the hosting
 * activity, and its one behaviour is a click listener attached to the back button. A back click
 * reads the activity when it happens and calls onBackPressed when it is set.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripRecurringPayment.StripRecurringPaymentActivity;

public class StripPaymentBinding extends StripePaymentBinding implements com.lansavan.app.generated.callback.PositionClickListener.PositionClickAction {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Only the web view in slot 2 is found by id. Slot 0 is the root and slot 1 the back button,
   * both read by the constructor with their tags cleared.
   */
  private static final SparseIntArray idIndexMap;

  @NonNull
  private final RelativeLayout rootLayout;

  private final View.OnClickListener backClickListener;

  /**
   * Bit 0x1 marks a new activity and 0x2 a full rebind.
   */
  private long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
  }

  static {
    idIndexMap.put(R.id.wvStripPaymentView, 2);
  }

  public StripPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count, one above the highest slot, 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
  }

  private StripPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (WebView) bindings[2]
        );
    this.backButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Number 1 is what onItemClick receives; this class has only one listener, so it ignores the
    // number.
    this.backClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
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
  public void setActivity(@Nullable StripRecurringPaymentActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
// Setting the activity triggers a rebind, but executeBindings does nothing for bit 0x1, because
// the click handler reads the activity directly.
dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The listener is attached only on a full rebind, as the listener never changes.
    if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripRecurringPayment.StripRecurringPaymentActivity activity = this.activity;
    // activity != null
    boolean activityJavaLangObjectNull = false;



    // With no activity set, a back click does nothing.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {


        activity.onBackPressed();
    }
  }
}
