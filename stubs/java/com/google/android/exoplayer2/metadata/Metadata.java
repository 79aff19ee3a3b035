// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.Metadata (2.9.x): timed metadata
// entries of a stream.
package com.google.android.exoplayer2.metadata;

public final class Metadata {

    /** One metadata entry. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
