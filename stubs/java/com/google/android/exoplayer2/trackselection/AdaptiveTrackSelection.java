// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
// (2.9.x): several tracks of a group; the one selected is the lowest bitrate (there is no bandwidth
// estimate here).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection implements TrackSelection {

    /** Makes adaptive selections. */
    public static final class Factory implements TrackSelection.Factory {

        public Factory() {
        }

        public Factory(BandwidthMeter bandwidthMeter) {
        }

        @Override
        public TrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            return new AdaptiveTrackSelection(group, tracks);
        }
    }

    private final TrackGroup group;
    private final int[] tracks;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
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
        int lowest = 0;
        for (int i = 0; i < tracks.length; i++) {
            if (getFormat(i).bitrate < getFormat(lowest).bitrate) lowest = i;
        }
        return lowest;
    }

    @Override
    public Format getSelectedFormat() {
        return getFormat(getSelectedIndex());
    }
}
