/*
 * Declares the abstract binding for the download screen. It holds public handles to the
 * empty-state view, three option image buttons and the list, plus four protected variables that
 * DownloadsFragmentBinding reads when it rebinds. Callers pass the adapter, click handler,
 * selection flag and count through the abstract setters. The concrete binding stores each value,
 * marks it dirty, requests a rebind, and then pushes the values onto the views.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lansavan.app.nui.downloadScreenNew.DownloadScreenFragment;
import com.lansavan.app.nui.downloadScreenNew.adapters.MultiDeleteAdapter;

public abstract class BaseDownloadScreenBinding extends ViewDataBinding {

    @NonNull
    public final View nothingToShowView;

    @NonNull
    public final ImageView optionAButton;

    @NonNull
    public final ImageView optionBButton;

    @NonNull
    public final ImageView optionCButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Installed on recyclerView when the binding runs; null leaves the list with no adapter.
     */
    protected MultiDeleteAdapter adapter;

    /**
     * Receives the option-button clicks and is read at click time, so while it is null those
     * clicks do nothing.
     */
    protected DownloadScreenFragment clickHandler;

    /**
     * Boxed and nullable; DownloadsFragmentBinding unboxes null as false.
     */
    protected Boolean isSelectionEnabled;

    /**
     * Boxed and nullable; DownloadsFragmentBinding unboxes null as 0 for its plural test.
     */
    protected Integer selectedCount;

    protected BaseDownloadScreenBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnFindSomethingToDownload
            , View incNothingtoShow
            , ImageView optionAButton
            , ImageView optionBButton
            , ImageView optionCButton
            , MaterialRippleLayout matFindSomethingToDownload
            , RecyclerView recyclerView
            , RelativeLayout rlToolBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nothingToShowView = incNothingtoShow;
        this.optionAButton = optionAButton;
        this.optionBButton = optionBButton;
        this.optionCButton = optionCButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable MultiDeleteAdapter Adapter);

    public abstract void setHandler(@Nullable DownloadScreenFragment Handler);

    public abstract void setSelectionEnabled(@Nullable Boolean SelectionEnabled);

    public abstract void setSelectedCount(@Nullable Integer SelectedCount);

}
