/*
 * Declares the abstract binding for a single media tile. It exposes the tile's image, container
 * and title views and holds the favourite flag and content object that the two abstract setters
 * fill in.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public abstract class BaseMediaItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final RelativeLayout mediaContainer;

    @NonNull
    public final TextView mediaTitle;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    protected Boolean isFavorite;

    protected MediaContentPojo mediaContent;

    protected BaseMediaItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView mediaImage
            , RelativeLayout mediaContainer
            , TextView mediaTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mediaImage = mediaImage;
        this.mediaContainer = mediaContainer;
        this.mediaTitle = mediaTitle;
    }

    public abstract void setIsFavorite(@Nullable Boolean IsFavorite);

    public abstract void setMediaContent(@Nullable MediaContentPojo MediaContent);

}
