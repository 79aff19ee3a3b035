// Stand-in for ExoPlayer's cast extension com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener (2.9.x).
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
