package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.commonPojos.media.Episode;

/**
 * Base for an episode row bound to one Episode. Subclasses supply the views and implement
 * setEpisode.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {

    protected Episode episode;

    public abstract void setEpisode(Episode episode);

    public final ImageView ivLockedBg;
    public final ImageView ivLockedIcon;
    public final RelativeLayout rlContainer;
    public final TextView tvDuration;

    protected EpisodeItemBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount,
                                 final ImageView ivLockedBg,
                                 final ImageView ivThumbnail,
                                 final RelativeLayout rlContainer,
                                 final TextView tvDuration) {
        super(bindingComponent, root, localFieldCount);
        this.ivLockedBg = ivLockedBg;
        // The view passed as ivThumbnail is exposed as ivLockedIcon.
        this.ivLockedIcon = ivThumbnail;
        this.rlContainer = rlContainer;
        this.tvDuration = tvDuration;
    }

}
