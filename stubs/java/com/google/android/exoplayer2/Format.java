// Stand-in for ExoPlayer's com.google.android.exoplayer2.Format (2.9.x): what a track carries.
package com.google.android.exoplayer2;

public final class Format {

    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String label, String containerMimeType, String sampleMimeType, String codecs,
                   int bitrate, int width, int height, float frameRate, int selectionFlags, String language) {
        this.id = id;
        this.label = label;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, null, null, sampleMimeType, null, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE,
                selectionFlags, language);
    }

    public static Format createVideoContainerFormat(String id, String label, String containerMimeType,
                                                    String sampleMimeType, String codecs, int bitrate, int width,
                                                    int height, float frameRate, java.util.List<byte[]> initializationData,
                                                    int selectionFlags) {
        return new Format(id, label, containerMimeType, sampleMimeType, codecs, bitrate, width, height, frameRate,
                selectionFlags, null);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + label + ", " + containerMimeType + ", " + sampleMimeType + ", " + codecs + ", "
                + bitrate + ", " + language + ", [" + width + ", " + height + ", " + frameRate + "])";
    }
}
