package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.plugins.CustomProgressBar;
import com.lansavan.app.nui.subscriptionScreen.fragments.SubscriptionFragment;

/**
 * Subscription screen. The coupon button (binding_1) calls the fragment's showCouponDialog. Bits:
 * 0x1 fragment, 0x2 full rebind.
 */
public class SubscriptionScreenBinding extends SubscriptionFragmentBinding implements PositionClickListener.PositionClickAction {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flDynamicContainer1, 2);
    sViewsWithIds.put(R.id.flDynamicContainer2, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.llBottomBtnContainer, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.rlContentDataContainer, 7);
    sViewsWithIds.put(R.id.rlContent, 8);
    sViewsWithIds.put(R.id.tvHeader, 9);
    sViewsWithIds.put(R.id.tvSubHeader, 10);
    sViewsWithIds.put(R.id.activeSubscriptionContainer, 11);
    sViewsWithIds.put(R.id.activeSubscriptionRow, 12);
    sViewsWithIds.put(R.id.couponContainer, 13);
    sViewsWithIds.put(R.id.llSubscriptionList, 14);
    sViewsWithIds.put(R.id.subscriptionOptionsContainer, 15);
    sViewsWithIds.put(R.id.subscriptionTermsView, 16);
    sViewsWithIds.put(R.id.tvSelectPackageTitle, 17);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final Button couponButton;

  @NonNull
  private final View.OnClickListener mCouponClickListener;

  private long mDirtyFlags = -1L;

  public SubscriptionScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private SubscriptionScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (View) bindings[4]
        , (LinearLayout) bindings[5]
        , (CustomProgressBar) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (View) bindings[12]
        , (RelativeLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.couponButton = (Button) bindings[1];
    this.couponButton.setTag(null);
    setRootTag(root);
    this.mCouponClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setFragment(@Nullable SubscriptionFragment Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener reads the fragment when clicked, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.couponButton.setOnClickListener(mCouponClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    SubscriptionFragment fragment = this.fragment;
    if (fragment != null) {
      fragment.showCouponDialog();
    }
  }
}
