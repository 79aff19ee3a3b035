/*
 * Binds the per-language movie list. setAdapter stores a LanguageWiseMoviesAdapter and sets dirty
 * bit 1, invalidateAll sets bit 2, and executeBindings installs the stored adapter on the list
 * whenever either bit is set. The toolbar, app bar, back button and title are located but never
 * bound here.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.R;
import com.lansavan.app.nui.languageWiseMovies.adapters.LanguageWiseMoviesAdapter;

public class LanguageWiseMoviesBinding extends BaseLanguageWiseMoviesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apl, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBackbtn, 4);
        // These four views carry ids but no bindings, so mapBindings puts them in slots 2 to 5;
        // slot 0 is the root and slot 1 the list.
        sViewsWithIds.put(R.id.tvToolBarTitle, 5);
    }

    public LanguageWiseMoviesBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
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
    public void setAdapter(@Nullable LanguageWiseMoviesAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // The value is stored before locking, and the pass reads this.adapter later, so the
            // last value set before the pass runs wins.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps any bit set mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        LanguageWiseMoviesAdapter adapter = this.adapter;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null adapter is passed through as is, leaving the list with no adapter.
                    this.recyclerView.setAdapter(adapter);
        }
    }

    private LanguageWiseMoviesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppBarLayout) bindings[2]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags from the two tagged views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
