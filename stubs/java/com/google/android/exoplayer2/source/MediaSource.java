// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.MediaSource (2.9.x): media a player
// prepares. A source reports its timeline to the listener on the thread that prepared it; a null
// timeline means preparing failed and maybeThrowSourceInfoRefreshError throws why.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

public interface MediaSource {

    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    void releaseSource(SourceInfoRefreshListener listener);

    /** The track groups the prepared source offers (stand-in for its media periods' track groups). */
    TrackGroupArray getTrackGroups();
}
