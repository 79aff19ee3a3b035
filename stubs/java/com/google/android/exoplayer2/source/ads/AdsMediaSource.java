// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.ads.AdsMediaSource (2.9.x): content
// with ads inserted by an AdsLoader. The stand-in loader has no ads, so the content plays as is.
package com.google.android.exoplayer2.source.ads;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class AdsMediaSource implements MediaSource {

    private final MediaSource contentMediaSource;

    public AdsMediaSource(MediaSource contentMediaSource, DataSource.Factory dataSourceFactory, AdsLoader adsLoader, ViewGroup adUiViewGroup) {
        this.contentMediaSource = contentMediaSource;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener) {
        contentMediaSource.prepareSource(player, isTopLevelSource,
                (source, timeline, manifest) -> listener.onSourceInfoRefreshed(this, timeline, manifest));
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        contentMediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        contentMediaSource.releaseSource(listener);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return contentMediaSource.getTrackGroups();
    }
}
