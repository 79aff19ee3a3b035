/*
 * Holds the loading indicator and ExoPlayer view of the player screen and declares setVideoUrl for
 * a concrete binding; the constructor takes the indicator before the player view.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class PlayerActivityBinding extends ViewDataBinding {
    public final AVLoadingIndicatorView loadingIndicator;
    public final PlayerView playerView;

    public abstract void setVideoUrl(String videoUrl);

    protected PlayerActivityBinding(Object bindings, View root, int i, AVLoadingIndicatorView loadingIndicator, PlayerView playerView) {
        super(bindings, root, i);
        this.loadingIndicator = loadingIndicator;
        this.playerView = playerView;
    }
}
