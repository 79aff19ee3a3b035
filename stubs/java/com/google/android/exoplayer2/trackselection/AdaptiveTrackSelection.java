// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
// (2.9.x): several tracks of a group; the one selected is the highest bitrate the bandwidth
// estimate allows (the lowest while there is no estimate).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection implements TrackSelection {

    /** Makes adaptive selections that consult the given bandwidth meter. */
    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory() {
            this(null);
        }

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        @Override
        public TrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            return new AdaptiveTrackSelection(group, tracks, this.bandwidthMeter != null ? this.bandwidthMeter : bandwidthMeter);
        }
    }

    private final TrackGroup group;
    private final int[] tracks;
    private final BandwidthMeter bandwidthMeter;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter) {
        this.group = group;
        this.tracks = tracks;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public Format getFormat(int index) {
        return group.getFormat(tracks[index]);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    @Override
    public int getSelectedIndex() {
        long estimate = bandwidthMeter != null ? bandwidthMeter.getBitrateEstimate() : BandwidthMeter.NO_ESTIMATE;
        int best = -1;
        int lowest = 0;
        for (int i = 0; i < tracks.length; i++) {
            int bitrate = getFormat(i).bitrate;
            if (bitrate < getFormat(lowest).bitrate) lowest = i;
            if (estimate != BandwidthMeter.NO_ESTIMATE && bitrate <= estimate
                    && (best == -1 || bitrate > getFormat(best).bitrate)) {
                best = i;
            }
        }
        return best != -1 ? best : lowest;
    }

    @Override
    public Format getSelectedFormat() {
        return getFormat(getSelectedIndex());
    }
}
