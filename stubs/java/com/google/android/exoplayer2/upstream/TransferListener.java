// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.TransferListener (2.9.x): told of
// the bytes a data source moves.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {

    default void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    default void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    }

    default void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
