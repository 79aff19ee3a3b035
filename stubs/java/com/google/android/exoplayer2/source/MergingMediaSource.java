// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.MergingMediaSource (2.9.x): plays
// several sources side by side (a stream and its subtitle files); it is ready when all are, with
// the first source's timeline and manifest and every source's tracks.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MergingMediaSource implements MediaSource {

    private final MediaSource[] mediaSources;
    private final Timeline[] timelines;
    private Object primaryManifest;
    private int pending;
    private SourceInfoRefreshListener listener;
    private MediaSource failedSource;
    private final SourceInfoRefreshListener childListener = this::onChildSourceInfoRefreshed;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
        this.timelines = new Timeline[mediaSources.length];
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener) {
        this.listener = listener;
        this.failedSource = null;
        Arrays.fill(timelines, null);
        pending = mediaSources.length;
        for (MediaSource source : mediaSources) {
            source.prepareSource(player, false, childListener);
        }
    }

    private void onChildSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        if (listener == null) return;
        int index = Arrays.asList(mediaSources).indexOf(source);
        if (index < 0) return;
        if (timeline == null) {
            failedSource = source;
            SourceInfoRefreshListener target = listener;
            target.onSourceInfoRefreshed(this, null, null);
            return;
        }
        if (timelines[index] == null) pending--;
        timelines[index] = timeline;
        if (index == 0) primaryManifest = manifest;
        if (pending == 0 && failedSource == null) {
            listener.onSourceInfoRefreshed(this, timelines[0], primaryManifest);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (failedSource != null) failedSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        for (MediaSource source : mediaSources) {
            source.releaseSource(childListener);
        }
        this.listener = null;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        List<TrackGroup> groups = new ArrayList<>();
        for (MediaSource source : mediaSources) {
            TrackGroupArray array = source.getTrackGroups();
            for (int i = 0; i < array.length; i++) groups.add(array.get(i));
        }
        return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }
}
