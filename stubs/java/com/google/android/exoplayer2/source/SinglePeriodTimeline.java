// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.SinglePeriodTimeline (2.9.x): a
// timeline of one window and one period.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {

    private final long durationUs;
    private final boolean isDynamic;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        this.durationUs = durationUs;
        this.isDynamic = isDynamic;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isDynamic() {
        return isDynamic;
    }
}
