// Stand-in for ExoPlayer's com.google.android.exoplayer2.LoadControl (2.9.x): decides how much
// media is buffered.
package com.google.android.exoplayer2;

public interface LoadControl {

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);
}
