// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.id3.TextInformationFrame (2.9.x).
package com.google.android.exoplayer2.metadata.id3;

public final class TextInformationFrame extends Id3Frame {

    public final String description;
    public final String value;

    public TextInformationFrame(String id, String description, String value) {
        super(id);
        this.description = description;
        this.value = value;
    }
}
