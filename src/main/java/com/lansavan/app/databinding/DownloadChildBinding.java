/*
 * Binds a list screen of downloaded episodes that has a normal toolbar mode and a multi-select
 * mode. Four setters store the activity, the adapter, the multi-select flag and the selected
 * count, each setting its own dirty bit and scheduling a rebind. executeBindings then applies only
 * the parts whose bits are set. Five click listeners share one callback, onItemClick, which uses
 * each listener's number to choose which activity method to call. The activity is read at click
 * time, so clicks made before setActivity, or with a null activity, do nothing.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.R;
import com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter;
import com.lansavan.app.nui.downloadScreenNew.downloadChildActivity.DownloadChildActivity;

/**
 * Acts as the shared click target for its numbered listeners, and also applies the values stored
 * in DownloadScreenBinding to the views.
 */
public class DownloadChildBinding extends DownloadScreenBinding implements com.lansavan.app.generated.callback.PositionClickListener.PositionClickAction {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Lists only the three views that are found by id and not bound. Slots 0 to 10 are the views the
   * constructors read and whose tags they clear.
   */
  private static final SparseIntArray idIndexMap;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final RelativeLayout optionsLayout;

  @NonNull
  private final ImageView infoIcon;

  @NonNull
  private final RelativeLayout selectionBar;

  @NonNull
  private final TextView selectedCountText;

  @NonNull
  private final RecyclerView recyclerView;

  private final View.OnClickListener deleteClickListener;

  private final View.OnClickListener infoClickListener;

  private final View.OnClickListener selectAllClickListener;

  private final View.OnClickListener shareClickListener;

  private final View.OnClickListener backClickListener;

  /**
   * Bits: 0x1 selected count, 0x2 multi-select, 0x4 adapter, 0x8 activity, 0x10 full rebind. Bits
   * 0x20 and above are added only inside executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
  }

  static {
    idIndexMap.put(R.id.AppBar, 11);
    idIndexMap.put(R.id.toolbar, 12);
    idIndexMap.put(R.id.tvToolBarTitle, 13);
  }

  public DownloadChildBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count, one above the highest slot, 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, idIndexMap));
  }

  private DownloadChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[11]
        , (ImageView) bindings[2]
        , (Button) bindings[10]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (MaterialRippleLayout) bindings[9]
        , (Toolbar) bindings[12]
        , (TextView) bindings[13]
        );
    // These five are views the superclass already stored as fields; their tags are cleared here
    // alongside the views this class keeps.
    this.backButton.setTag(null);
    this.actionButton.setTag(null);
    this.shareButton.setTag(null);
    this.deleteButton.setTag(null);
    this.rippleLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.optionsLayout = (RelativeLayout) bindings[1];
    this.optionsLayout.setTag(null);
    this.infoIcon = (ImageView) bindings[3];
    this.infoIcon.setTag(null);
    this.selectionBar = (RelativeLayout) bindings[4];
    this.selectionBar.setTag(null);
    this.selectedCountText = (TextView) bindings[6];
    this.selectedCountText.setTag(null);
    this.recyclerView = (RecyclerView) bindings[8];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Each listener carries the number that onItemClick switches on: back 1, info 2, share 3,
    // delete 4, select-all 5.
    this.deleteClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 4);
    this.infoClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 2);
    this.selectAllClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 5);
    this.shareClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 3);
    this.backClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
    // Called after the listeners exist, because the full rebind bit is what attaches them to their
    // views.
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
  public void setActivity(@Nullable DownloadChildActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
// The activity bit has no branch in executeBindings, since onItemClick reads mActivity directly
// when a click happens.
dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable DownloadEpisodeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setMultiSelect(@Nullable Boolean MultiSelect) {
    this.mMultiSelect = MultiSelect;
    synchronized(this) {
dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setSelectedCount(@Nullable Integer SelectedCount) {
    this.mSelectedCount = SelectedCount;
    synchronized(this) {
dirtyFlags |= 0x1L;
    }
    // 64 is the property id used for notification; the dirty bit for this value is 0x1.
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x10, which the branches testing 0x11, 0x12 and 0x14 all match, so a full rebind
      // refreshes every binding.
      dirtyFlags = 0x10L;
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
      // Copies and clears the flags under the lock, so a setter called during this pass marks its
      // bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int mMultiSelectViewGONEViewVISIBLE = 0;
    java.lang.String selectedCountIntegerToStringSelectedCount = null;
    int mMultiSelectViewVISIBLEViewGONE = 0;
    com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter mAdapter = this.mAdapter;
    java.lang.Boolean multiSelect = this.mMultiSelect;
    boolean selectedCountInt1 = false;
    boolean multiSelectBoolean = false;
    java.lang.Integer selectedCountInt = this.mSelectedCount;

    // Builds the count label. For example, a count of 3 gives "3  Items Selected", while 1 gives
    // "1  Item Selected". A null count unboxes to 0, so the test is false and the singular wording
    // is chosen.
    if ((dirtyFlags & 0x11L) != 0) {
        // read selectedCount > 1
        selectedCountInt1 = ViewDataBinding.safeUnbox(selectedCountInt) > 1;
        if((dirtyFlags & 0x11L) != 0) {
            if(selectedCountInt1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


        // read selectedCount + (selectedCount > 1 ? "  Items Selected" : "  Item Selected")
        selectedCountIntegerToStringSelectedCount = (selectedCountInt) + ((selectedCountInt1) ? ("  Items Selected") : ("  Item Selected"));
    }
    // A null multi-select unboxes to false. The two values computed here are opposites, so one set
    // of views is shown while the other is hidden.
    if ((dirtyFlags & 0x12L) != 0) {
        // read multiSelect
        multiSelectBoolean = ViewDataBinding.safeUnbox(multiSelect);
        if((dirtyFlags & 0x12L) != 0) {
            if(multiSelectBoolean) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }


        // read multiSelect ? View.VISIBLE : View.GONE
        mMultiSelectViewVISIBLEViewGONE = ((multiSelectBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read multiSelect ? View.GONE : View.VISIBLE
        mMultiSelectViewGONEViewVISIBLE = ((multiSelectBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // In multi-select mode the ripple layout and the options layout are hidden and the selection
    // bar is shown; otherwise the reverse.
    if ((dirtyFlags & 0x12L) != 0) {
        this.rippleLayout.setVisibility(mMultiSelectViewGONEViewVISIBLE);
        this.optionsLayout.setVisibility(mMultiSelectViewGONEViewVISIBLE);
        this.selectionBar.setVisibility(mMultiSelectViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountText, selectedCountIntegerToStringSelectedCount);
    }
    // Listeners never change after construction, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        this.backButton.setOnClickListener(backClickListener);
        this.actionButton.setOnClickListener(selectAllClickListener);
        this.deleteButton.setOnClickListener(deleteClickListener);
        this.infoIcon.setOnClickListener(infoClickListener);
        this.shareButton.setOnClickListener(shareClickListener);
    }
    // Runs on a new adapter (0x4) or a full rebind, and a null adapter is passed through to the
    // RecyclerView as is.
    if ((dirtyFlags & 0x14L) != 0) {
        this.recyclerView.setAdapter(mAdapter);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    com.lansavan.app.nui.downloadScreenNew.downloadChildActivity.DownloadChildActivity activity = this.mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;




    // Checked once before the switch, so a null activity turns every case into a no-op rather than
    // throwing.
    activityJavaLangObjectNull = (activity) != (null);
    switch(position) {
        case 5: {
            if (activityJavaLangObjectNull) {
                // activity.openPoster()
                activity.openPoster();
            }
            break;
        }
        case 4: {
            if (activityJavaLangObjectNull) {
                // activity.deleteSelectedItems()
                activity.deleteSelectedItems();
            }
            break;
        }
        case 3: {
            if (activityJavaLangObjectNull) {
                // activity.exitSelectionMode()
                activity.exitSelectionMode();
            }
            break;
        }
        case 2: {
            if (activityJavaLangObjectNull) {
                // activity.enterSelectionMode()
                activity.enterSelectionMode();
            }
            break;
        }
        case 1: {
            if (activityJavaLangObjectNull) {
                // activity.onBackPressed()
                activity.onBackPressed();
            }
            break;
        }
    }
  }
}
