// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.BandwidthMeter (2.9.x).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    long NO_ESTIMATE = -1;

    /** Estimated bandwidth in bits per second, or {@link #NO_ESTIMATE}. */
    long getBitrateEstimate();
}
