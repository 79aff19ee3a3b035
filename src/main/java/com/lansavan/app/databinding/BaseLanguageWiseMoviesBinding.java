/*
 * Declares the abstract binding for the per-language movie list screen. It exposes the back
 * button, list and toolbar title as public view handles and holds the list adapter that a concrete
 * subclass applies when setAdapter triggers a rebind.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lansavan.app.nui.languageWiseMovies.adapters.LanguageWiseMoviesAdapter;

public abstract class BaseLanguageWiseMoviesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Nullable; LanguageWiseMoviesBinding passes it straight to recyclerView.setAdapter, so null
     * leaves the list without an adapter.
     */
    protected LanguageWiseMoviesAdapter adapter;

    /**
     * The backButton and toolbarTitle fields take the imgBackbtn and tvToolBarTitle views.
     */
    protected BaseLanguageWiseMoviesBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout apl
            , ImageView imgBackbtn
            , RecyclerView recyclerView
            , Toolbar toolbar
            , TextView tvToolBarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = imgBackbtn;
        this.recyclerView = recyclerView;
        this.toolbarTitle = tvToolBarTitle;
    }

    public abstract void setAdapter(@Nullable LanguageWiseMoviesAdapter Adapter);

}
