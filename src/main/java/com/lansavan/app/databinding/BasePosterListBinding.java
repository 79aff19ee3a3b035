/*
 * Declares an abstract binding for a titled poster row. It exposes the list and title views and
 * keeps two adapters, an empty flag and a title for a subclass to bind; no setters are declared
 * here.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;
import com.lansavan.app.nui.posterActivityNew.adapters.TrailerAdapter;

public abstract class BasePosterListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    protected ContentAdapter primaryAdapter;

    protected TrailerAdapter secondaryAdapter;

    /**
     * Boxed and nullable like the other variables, so an unset value stays null.
     */
    protected Boolean isEmpty;

    protected String title;

    protected BasePosterListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
