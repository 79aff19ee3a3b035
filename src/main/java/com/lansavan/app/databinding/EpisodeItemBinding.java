/*
 * Abstract data-binding base for an episode list item: it keeps the bound Episode and exposes four
 * views of the item layout as public final fields, fixed once by a concrete subclass constructor.
 * The episode is changed only through setEpisode, which each subclass implements.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.commonPojos.media.Episode;

public abstract class EpisodeItemBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can store and read it; nothing in this class writes it.
     */
    protected Episode episode;

    public abstract void setEpisode(Episode episode);

    public final ImageView posterImage;
    public final ImageView thumbnailImage;
    public final RelativeLayout itemLayout;
    public final TextView durationText;

    /**
     * localFieldCount goes straight to ViewDataBinding together with the root view.
     */
    protected EpisodeItemBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount,
                                 final ImageView posterImage,
                                 final ImageView ivThumbnail,
                                 final RelativeLayout itemLayout,
                                 final TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        // The view passed as ivThumbnail is exposed as thumbnailImage.
        this.thumbnailImage = ivThumbnail;
        this.itemLayout = itemLayout;
        this.durationText = durationText;
    }

}
