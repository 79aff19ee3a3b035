// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer (2.9.x). It renders
// nothing but keeps a player's state: prepare loads the source (an HLS playlist is really fetched)
// and moves BUFFERING -> READY (or reports the source error), the position advances with elapsed
// time while playing and ready, playback ends at a known duration, and tracks are mapped for the
// track selector. Listeners are told on the thread the player was made on.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer, MediaSource.SourceInfoRefreshListener,
        TrackSelector.InvalidationListener {

    /** Renderer order of the default renderers: video, audio, text, metadata. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA};

    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final Handler handler;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::checkEnded;

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private TrackGroupArray[] rendererTrackGroups = emptyRendererGroups();
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackSelectionArray trackSelections = new TrackSelectionArray();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady = false;
    private boolean released = false;
    private long positionBaseMs = 0L;
    private long positionBaseRealtimeMs = 0L;

    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        trackSelector.init(this, null);
    }

    // ---- Player ----

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        rebasePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
            listener.onIsPlayingChanged(isPlaying());
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) return;
        long duration = getDuration();
        long target = Math.max(0L, positionMs);
        if (duration != C.TIME_UNSET) target = Math.min(target, duration);
        positionBaseMs = target;
        positionBaseRealtimeMs = SystemClock.elapsedRealtime();
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_ENDED && (duration == C.TIME_UNSET || target < duration)) {
            setState(STATE_READY);
        }
        scheduleEnd();
        for (Player.EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getDuration() {
        long durationUs = timeline.isEmpty() ? C.TIME_UNSET : timeline.getDurationUs();
        return C.usToMs(durationUs);
    }

    @Override
    public long getCurrentPosition() {
        long position = positionBaseMs;
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - positionBaseRealtimeMs;
        }
        long duration = getDuration();
        return duration != C.TIME_UNSET ? Math.min(position, duration) : position;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    // ---- ExoPlayer ----

    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) return;
        releaseSource();
        this.mediaSource = mediaSource;
        positionBaseMs = 0L;
        positionBaseRealtimeMs = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        mediaSource.prepareSource(this, true, this);
    }

    @Override
    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        if (released) return;
        rebasePosition();
        handler.removeCallbacks(endOfMedia);
        releaseSource();
        if (reset) {
            positionBaseMs = 0L;
            timeline = Timeline.EMPTY;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) return;
        handler.removeCallbacks(endOfMedia);
        releaseSource();
        playbackState = STATE_IDLE;
        released = true;
        listeners.clear();
        videoListeners.clear();
        metadataOutputs.clear();
    }

    // ---- source and track selection callbacks ----

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        if (released || source != mediaSource) return;
        if (timeline == null) {
            try {
                source.maybeThrowSourceInfoRefreshError();
                return;
            } catch (IOException e) {
                onSourceError(e);
                return;
            }
        }
        this.timeline = timeline;
        for (Player.EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED);
        }
        mapTracks(source.getTrackGroups());
        selectTracks();
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        positionBaseRealtimeMs = SystemClock.elapsedRealtime();
        setState(STATE_READY);
        scheduleEnd();
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        if (!released && playbackState != STATE_IDLE) {
            selectTracks();
        }
    }

    private void onSourceError(IOException error) {
        handler.removeCallbacks(endOfMedia);
        rebasePosition();
        ExoPlaybackException playbackError = ExoPlaybackException.createForSource(error);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(playbackError);
        }
        releaseSource();
        setState(STATE_IDLE);
    }

    private void mapTracks(TrackGroupArray sourceGroups) {
        List<List<TrackGroup>> perRenderer = new ArrayList<>();
        for (int i = 0; i < RENDERER_TYPES.length; i++) perRenderer.add(new ArrayList<>());
        for (int i = 0; i < sourceGroups.length; i++) {
            TrackGroup group = sourceGroups.get(i);
            int type = group.length > 0 ? MimeTypes.getTrackType(group.getFormat(0).sampleMimeType) : C.TRACK_TYPE_UNKNOWN;
            for (int r = 0; r < RENDERER_TYPES.length; r++) {
                if (RENDERER_TYPES[r] == type) {
                    perRenderer.get(r).add(group);
                    break;
                }
            }
        }
        rendererTrackGroups = new TrackGroupArray[RENDERER_TYPES.length];
        for (int r = 0; r < RENDERER_TYPES.length; r++) {
            rendererTrackGroups[r] = new TrackGroupArray(perRenderer.get(r).toArray(new TrackGroup[0]));
        }
        trackGroups = sourceGroups;
    }

    private void selectTracks() {
        trackSelections = trackSelector.selectTracks(RENDERER_TYPES, rendererTrackGroups);
        for (Player.EventListener listener : listeners) {
            listener.onTracksChanged(trackGroups, trackSelections);
        }
        Format video = trackSelections.length > 0 && trackSelections.get(0) != null
                ? trackSelections.get(0).getSelectedFormat() : null;
        if (video != null && video.width > 0 && video.height > 0) {
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(video.width, video.height, 0, 1f);
            }
        }
    }

    // ---- state helpers ----

    private void setState(int state) {
        if (playbackState == state) return;
        rebasePosition();
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
            listener.onIsPlayingChanged(isPlaying());
        }
    }

    private void rebasePosition() {
        positionBaseMs = getCurrentPosition();
        positionBaseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        long duration = getDuration();
        if (isPlaying() && duration != C.TIME_UNSET) {
            handler.postDelayed(endOfMedia, Math.max(0L, duration - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        long duration = getDuration();
        if (isPlaying() && duration != C.TIME_UNSET && getCurrentPosition() >= duration) {
            setState(STATE_ENDED);
        } else {
            scheduleEnd();
        }
    }

    private void releaseSource() {
        if (mediaSource != null) {
            mediaSource.releaseSource(this);
            mediaSource = null;
        }
    }

    private static TrackGroupArray[] emptyRendererGroups() {
        TrackGroupArray[] groups = new TrackGroupArray[RENDERER_TYPES.length];
        for (int i = 0; i < groups.length; i++) groups[i] = TrackGroupArray.EMPTY;
        return groups;
    }
}
