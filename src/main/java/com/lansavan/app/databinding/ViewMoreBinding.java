/*
 * Abstract data-binding base for a screen that lists content in a RecyclerView under a toolbar
 * title. It keeps the ContentListAdapter given through an abstract setter and exposes only the
 * recycler view and the title text view. The app bar, back image and toolbar handed to the
 * constructor are not stored as fields.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.nui.viewMoreScreen.adapters.ContentListAdapter;

public abstract class ViewMoreBinding extends ViewDataBinding {

    protected ContentListAdapter adapter;

    public abstract void setAdapter(ContentListAdapter adapter);

    public final RecyclerView recyclerView;
    public final TextView toolbarTitle;

    /**
     * The title view arrives as tvToolBarTitle and is exposed as toolbarTitle.
     */
    protected ViewMoreBinding(final Object bindingComponent, final View root,
                              final int localFieldCount,
                              final AppBarLayout apl,
                              final ImageView imgBackBtn,
                              final RecyclerView recyclerView,
                              final Toolbar toolbar,
                              final TextView tvToolBarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarTitle = tvToolBarTitle;
    }
}
