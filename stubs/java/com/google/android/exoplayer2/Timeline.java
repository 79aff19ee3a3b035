// Stand-in for ExoPlayer's com.google.android.exoplayer2.Timeline (2.9.x): the structure of what is
// being played (here one window of one period).
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public long getDurationUs() {
            return C.TIME_UNSET;
        }

        @Override
        public boolean isDynamic() {
            return false;
        }
    };

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /** Duration of the single window in microseconds, or {@link C#TIME_UNSET}. */
    public abstract long getDurationUs();

    /** True for a live window whose end keeps moving. */
    public abstract boolean isDynamic();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
