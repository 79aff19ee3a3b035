// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.id3.Id3Frame (2.9.x).
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

public abstract class Id3Frame implements Metadata.Entry {

    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }
}
