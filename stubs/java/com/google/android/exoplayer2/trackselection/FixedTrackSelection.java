// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.FixedTrackSelection (2.9.x):
// one fixed track of a group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection implements TrackSelection {

    private final TrackGroup group;
    private final int track;

    public FixedTrackSelection(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public Format getFormat(int index) {
        return group.getFormat(track);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return track;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public Format getSelectedFormat() {
        return group.getFormat(track);
    }
}
