/*
 * Tracks the download screen's bound state in dirty bits, one per setter: 1 for the selected
 * count, 2 for the selection flag, 4 for the adapter and 8 for the handler, with 16 for a full
 * rebind. Each setter stores its value, sets its bit and requests a rebind. executeBindings then
 * snapshots the bits and updates only the views whose mask matches. Option-button clicks come back
 * through onItemClick with a source id and go to whatever handler is set at that moment.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.downloadScreenNew.DownloadScreenFragment;
import com.lansavan.app.nui.downloadScreenNew.adapters.MultiDeleteAdapter;

/**
 * Download screen binding. It switches between two containers for selection mode, shows the
 * selected-count label and routes three option buttons to the DownloadScreenFragment handler.
 */
public class DownloadsFragmentBinding extends BaseDownloadScreenBinding implements PositionClickListener.PositionClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout actionsContainer;

    @NonNull
    private final RelativeLayout emptyContainer;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView selectedCountText;

    @NonNull
    private final View.OnClickListener mCallback2;

    @NonNull
    private final View.OnClickListener mCallback3;

    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to bit 16, the only bit
     * that installs the click listeners.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incNothingtoShow, 8);
        sViewsWithIds.put(R.id.rlToolBar, 9);
        sViewsWithIds.put(R.id.matFindSomethingToDownload, 10);
        // These four views have ids but no bindings, so mapBindings places them in slots 8 to 11
        // by id.
        sViewsWithIds.put(R.id.btnFindSomethingToDownload, 11);
    }

    public DownloadsFragmentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Slots 0 to 7 hold the tagged views that carry bindings; slots 8 to 11 hold the id-only
        // views.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable MultiDeleteAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // Bit 4 is tested only together with the full-rebind bit in mask 0x14, so only the
            // adapter branch reruns.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 from optionCButton selects
        // all, 2 from optionAButton clears the selection, and 3 from optionBButton deletes the
        // selection. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // The handler is read into a local once, so a setHandler on another thread between
                // the null check and the call cannot turn it null.
                DownloadScreenFragment clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.selectAll();
                }
                break;
            }
            case 2: {
                DownloadScreenFragment clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.clearSelection();
                }
                break;
            }
            case 3: {
                DownloadScreenFragment clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onDeleteSelectedClicked();
                }
                break;
            }
        }
    }

    @Override
    public void setHandler(@Nullable DownloadScreenFragment Handler) {
        this.clickHandler = Handler;
        synchronized (this) {
            // Bit 8 appears in no mask in executeBindings. The listeners read clickHandler at
            // click time, so a new handler takes effect without any view being rebound.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSelectionEnabled(@Nullable Boolean SelectionEnabled) {
        this.isSelectionEnabled = SelectionEnabled;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSelectedCount(@Nullable Integer SelectedCount) {
        this.selectedCount = SelectedCount;
        synchronized (this) {
            // Bit 1 pairs with the full-rebind bit in mask 0x11, which rebuilds the selected-count
            // label.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits, because bit 16 alone already
            // matches every mask in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean selectionEnabledUnboxed = false;
        java.lang.Integer selectedCount = this.selectedCount;
        java.lang.String selectedCountLabel = null;
        int selectedCountUnboxed = 0;
        boolean severalSelected = false;
        java.lang.Boolean selectionEnabled = this.isSelectionEnabled;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        int actionsContainerVisibility = 0;
        int emptyContainerVisibility = 0;

        // Example: a count of 3 sets severalSelected to true and gives the label "3  Items
        // Selected". A count of 1 or 0 fails the > 1 test and gives "1  Item Selected" or "0  Item
        // Selected".
        if ((dirtyFlags & 0x11L) != 0) {
            // read ViewDataBinding.safeUnbox(selectedCount)
            selectedCountUnboxed = ViewDataBinding.safeUnbox(selectedCount);
            // read (ViewDataBinding.safeUnbox(selectedCount)) > (1)
            severalSelected = selectedCountUnboxed > 1;
            if ((dirtyFlags & 0x11L) != 0) {
                if(severalSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read (selectedCount) + (((ViewDataBinding.safeUnbox(selectedCount)) > (1)) ? "  Items Selected" : "  Item Selected")
            selectedCountLabel = (selectedCount) + ((severalSelected) ? "  Items Selected" : "  Item Selected");
        }
        // With selection on, emptyContainer becomes VISIBLE and actionsContainer GONE; with
        // selection off or null, the reverse. After any pass that touches them, exactly one of the
        // two containers is showing.
        if ((dirtyFlags & 0x12L) != 0) {
            // read ViewDataBinding.safeUnbox(selectionEnabled)
            selectionEnabledUnboxed = ViewDataBinding.safeUnbox(selectionEnabled);
            if ((dirtyFlags & 0x12L) != 0) {
                if(selectionEnabledUnboxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewDataBinding.safeUnbox(selectionEnabled) ? View.VISIBLE : View.GONE
            emptyContainerVisibility = ((selectionEnabledUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (ViewDataBinding.safeUnbox(selectionEnabled)) ? (View.GONE) : (View.VISIBLE)
            actionsContainerVisibility = ((selectionEnabledUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind; they never change afterwards because the
        // callbacks are final.
        if ((dirtyFlags & 0x10L) != 0) {

            this.optionAButton.setOnClickListener(this.mCallback2);
            this.optionBButton.setOnClickListener(this.mCallback3);
            this.optionCButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.actionsContainer.setVisibility(actionsContainerVisibility);
            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.selectedCountText, selectedCountLabel);
        }
        // An adapter change or a full rebind reinstalls the list adapter, which may be null.
        if ((dirtyFlags & 0x14L) != 0) {

                    this.recyclerView.setAdapter(adapter);
        }
    }

    private DownloadsFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (Button) bindings[11]
                , (View) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (MaterialRippleLayout) bindings[10]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[9]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.optionAButton.setTag(null);
        this.optionBButton.setTag(null);
        this.optionCButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsContainer = (RelativeLayout) bindings[1];
        this.actionsContainer.setTag(null);
        this.emptyContainer = (RelativeLayout) bindings[3];
        this.emptyContainer.setTag(null);
        this.selectedCountText = (TextView) bindings[5];
        this.selectedCountText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listeners are assigned before invalidateAll requests the first pass that attaches
        // them.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
