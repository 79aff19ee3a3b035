// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.MetadataOutput (2.9.x).
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {

    void onMetadata(Metadata metadata);
}
