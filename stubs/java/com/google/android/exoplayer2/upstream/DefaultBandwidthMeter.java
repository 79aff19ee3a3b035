// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (2.9.x):
// estimates bandwidth from the network transfers it is told of.
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    private long totalBytes;
    private long totalElapsedMs;
    private long transferStartMs;
    private int activeTransfers;

    public DefaultBandwidthMeter() {
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return totalElapsedMs > 0 ? totalBytes * 8000L / totalElapsedMs : NO_ESTIMATE;
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) return;
        if (activeTransfers++ == 0) transferStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (isNetwork) totalBytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork || activeTransfers == 0) return;
        if (--activeTransfers == 0) totalElapsedMs += SystemClock.elapsedRealtime() - transferStartMs;
    }
}
