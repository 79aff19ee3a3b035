// Stand-in for ExoPlayer's cast extension com.google.android.exoplayer2.ext.cast.CastPlayer (2.9.x):
// a player that plays on a cast device. With no cast device there is never a session, so it stays
// idle; loading items only records them.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CastPlayer implements Player {

    private final CastContext castContext;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private SessionAvailabilityListener sessionAvailabilityListener;
    private MediaQueueItem[] items = new MediaQueueItem[0];
    private boolean playWhenReady;
    private long positionMs;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return castContext.getSessionManager().getCurrentCastSession() != null;
    }

    /** Queues items on the remote device; without a session nothing plays. */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        if (!isCastSessionAvailable()) return;
        this.items = items.clone();
        this.positionMs = positionMs;
    }

    public MediaQueueItem[] getItems() {
        return items.clone();
    }

    public void release() {
        listeners.clear();
        sessionAvailabilityListener = null;
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return STATE_IDLE;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
    }

    @Override
    public void stop() {
        items = new MediaQueueItem[0];
    }

    @Override
    public long getDuration() {
        return com.google.android.exoplayer2.C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }
}
