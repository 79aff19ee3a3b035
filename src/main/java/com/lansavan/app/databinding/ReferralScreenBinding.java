package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lansavan.app.R;

/**
 * Refer-and-earn screen. It has no variables: every view is found by id and handed to
 * CollapsingToolbarBinding, and only the full-rebind bit is tracked.
 */
public class ReferralScreenBinding extends CollapsingToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.collapsingToolbarLayoutMedium, 2);
    sViewsWithIds.put(R.id.imgCollapsePlaceholder, 3);
    sViewsWithIds.put(R.id.ivPoster, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.rvViewMore, 6);
    sViewsWithIds.put(R.id.rlYTPlayerContainer, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.tvContnetTitle, 10);
    sViewsWithIds.put(R.id.tvEpisode, 11);
    sViewsWithIds.put(R.id.tvGenres, 12);
    sViewsWithIds.put(R.id.tvMovieSize, 13);
    sViewsWithIds.put(R.id.tvMovieYear, 14);
    sViewsWithIds.put(R.id.tvStarRating, 15);
    sViewsWithIds.put(R.id.tvSynopsis, 16);
    sViewsWithIds.put(R.id.btnAccountDetails, 17);
    sViewsWithIds.put(R.id.imgBackBtn, 18);
    sViewsWithIds.put(R.id.incNothingToShow, 19);
    sViewsWithIds.put(R.id.ivHelp, 20);
    sViewsWithIds.put(R.id.tvPayoutCount, 21);
    sViewsWithIds.put(R.id.tvReferralCount, 22);
    sViewsWithIds.put(R.id.tvReferralLink, 23);
    sViewsWithIds.put(R.id.btnShare, 24);
    sViewsWithIds.put(R.id.tvTotalCashback, 25);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ReferralScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ReferralScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[6]
        , (RelativeLayout) bindings[7]
        , (TabLayout) bindings[8]
        , (Toolbar) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (Button) bindings[17]
        , (ImageView) bindings[18]
        , (View) bindings[19]
        , (ImageView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (Button) bindings[24]
        , (TextView) bindings[25]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
