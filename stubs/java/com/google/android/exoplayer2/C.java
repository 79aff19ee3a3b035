// Stand-in for ExoPlayer's com.google.android.exoplayer2.C (2.9.x): shared constants.
package com.google.android.exoplayer2;

public final class C {

    private C() {
    }

    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final long MICROS_PER_SECOND = 1000000L;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int LENGTH_UNSET = -1;

    public static final int TRACK_TYPE_UNKNOWN = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int TRACK_TYPE_METADATA = 4;

    public static final int SELECTION_FLAG_DEFAULT = 1;
    public static final int SELECTION_FLAG_FORCED = 1 << 1;
    public static final int SELECTION_FLAG_AUTOSELECT = 1 << 2;

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
