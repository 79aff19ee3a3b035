// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.TrackSelector (2.9.x): picks
// the tracks each renderer plays, and tells the player when its choice changes.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector {

    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    private InvalidationListener listener;
    private BandwidthMeter bandwidthMeter;

    public final void init(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    /**
     * Chooses one selection (or null) per renderer, given each renderer's type and the track
     * groups mapped to it (stand-in form of the library's selectTracks).
     */
    public abstract TrackSelectionArray selectTracks(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups);

    protected final void invalidate() {
        if (listener != null) listener.onTrackSelectionsInvalidated();
    }

    protected final BandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }
}
