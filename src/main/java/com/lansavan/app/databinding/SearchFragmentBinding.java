/*
 * Binds the search screen: it maps the layout's views into SearchScreenBinding, attaches a
 * position click listener to the scroll icon, and sets the result adapter on the RecyclerView.
 * setAdapter and setFragment store their variable and set bits 0x1 and 0x2; invalidateAll sets
 * 0x4. A binding pass installs the click listener only on a full refresh, and the adapter on an
 * adapter change or a full refresh. The fragment is not used during binding; it is read when the
 * icon is clicked, and its resetSearch is called then.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavan.app.R;

public class SearchFragmentBinding extends SearchScreenBinding implements com.lansavan.app.generated.callback.PositionClickListener.PositionClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incNothingtoShow, 3);
        sViewsWithIds.put(R.id.cardAppBarLayout, 4);
        sViewsWithIds.put(R.id.tvToolbarTitleExplore, 5);
        sViewsWithIds.put(R.id.rlSearchBar, 6);
        sViewsWithIds.put(R.id.etSearchTxt, 7);
        sViewsWithIds.put(R.id.scrIcon, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener mCallback;

    public SearchFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root, 1 and 2 for the scroll icon and the result list, and 3 to 9
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.lansavan.app.nui.plugins.CustomProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.scrollIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.lansavan.app.nui.searchScreenNew.adapters.SearchResultAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.lansavan.app.nui.searchScreenNew.fragment.SearchFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lansavan.app.nui.searchScreenNew.adapters.SearchResultAdapter adapter = this.adapter;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass
            // and after later full refreshes, never on an adapter or fragment change alone.
            this.scrollIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 is the adapter bit or the full-refresh bit. After setAdapter alone,
            // dirtyFlags is 0x1, so the list gets the new adapter without reattaching the
            // listener; setting only the fragment (0x2) touches neither view.
            this.recyclerView.setAdapter(adapter);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int pos, android.view.View viewClicked) {
        // Reading the fragment at click time means a fragment set after the last binding pass is
        // still used.
        com.lansavan.app.nui.searchScreenNew.fragment.SearchFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, the click does nothing.
        if (fragmentJavaLangObjectNull) {


            fragment.resetSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
