/*
 * Declares the views of a home-screen media item and the two inputs a concrete binding reads, an
 * adapter and a media-content object, each set through its abstract setter.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.ContinueWatchingAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public abstract class HomeMediaItemBinding extends ViewDataBinding {
    public final ImageView posterImage;
    public final RelativeLayout itemContainer;
    public final RelativeLayout overlayLayout;
    protected ContinueWatchingAdapter homeAdapterItem;
    protected MediaContentPojo mediaContent;
    public final TextView titleLabel;

    public abstract void setHomeAdapterItem(ContinueWatchingAdapter homeAdapter);

    public abstract void setMediaContent(MediaContentPojo mediaContent);

    /**
     * Subclasses pass views by position; itemRoot is stored as itemContainer, and i goes to
     * ViewDataBinding as its count of observed-field slots.
     */
    protected HomeMediaItemBinding(Object bindings, View root, int i, ImageView posterImage,
                                   RelativeLayout itemRoot, RelativeLayout overlayLayout, TextView titleLabel) {
        super(bindings, root, i);
        this.posterImage = posterImage;
        this.itemContainer = itemRoot;
        this.overlayLayout = overlayLayout;
        this.titleLabel = titleLabel;
    }
}
