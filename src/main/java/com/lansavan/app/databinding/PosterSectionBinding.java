/*
 * Binds a section with a header text and one list that switches between two adapters. When the
 * selected flag is true the list shows gridAdapter, the EpisodeAdapter set through setAdapter;
 * otherwise it shows listAdapter, a ContentAdapter. Dirty bits are 1 for setAdapter, 4 for
 * setTitle, 8 for setIsVisible and 16 for a full rebind. executeBindings reapplies the adapter and
 * the header text independently, each by its own mask.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.EpisodeAdapter;

public class PosterSectionBinding extends CategoryListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the value to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no id-only views: all three views carry binding tags and take slots 0 to 2.
        sViewsWithIds = null;
    }

    public PosterSectionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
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
    public void setAdapter(@Nullable EpisodeAdapter PrimaryAdapter) {
        // Stored as gridAdapter, which the list uses only while the selected flag is true.
        this.gridAdapter = PrimaryAdapter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle( @Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIsVisible( @Nullable Boolean Selected) {
        // Stores the flag that executeBindings uses to choose between gridAdapter and listAdapter.
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both masks, 0x1b and 0x14, so one pass redoes both the adapter and the
            // text.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter androidxRecyclerViewAdapter = null;
        ContentAdapter listAdapter = this.listAdapter;
        java.lang.String text = this.text;
        boolean selected = false;
        androidx.recyclerview.widget.RecyclerView.Adapter primaryAdapter = this.gridAdapter;
        java.lang.Boolean selectedJavaLangBooleanNullable = this.selected;

        // 0x1b is 1|2|8|16, so setTitle alone (bit 4) never touches the adapter. Example:
        // setIsVisible(true) sets bit 8, selected unboxes to true and gridAdapter is installed. A
        // null flag unboxes to false and listAdapter is used.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read selected
            selected = safeUnbox(selectedJavaLangBooleanNullable);
            if ((dirtyFlags & 0x1bL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read selected ? primaryAdapter : listAdapter
            androidxRecyclerViewAdapter = ((selected) ? (primaryAdapter) : (listAdapter));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The adapter installed here is null if the chosen field was never set.
            this.recyclerView.setAdapter(androidxRecyclerViewAdapter);
        }
        // 0x14 = 4|16, so the message text is reapplied only after setTitle or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.episodesHeader, text);
        }
    }

    private PosterSectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags from the three bound views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.episodesHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
