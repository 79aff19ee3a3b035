// Stand-in for ExoPlayer's com.google.android.exoplayer2.DefaultLoadControl (2.9.x): the default
// buffering thresholds.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    public DefaultLoadControl() {
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        long minBufferUs = (rebuffering ? DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS : DEFAULT_BUFFER_FOR_PLAYBACK_MS) * 1000L;
        return bufferedDurationUs >= minBufferUs;
    }
}
