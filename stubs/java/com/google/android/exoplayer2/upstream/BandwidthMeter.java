// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.BandwidthMeter (2.9.x).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
