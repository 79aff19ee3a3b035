// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.ads.AdsLoader (2.9.x): loads ads
// for an AdsMediaSource.
package com.google.android.exoplayer2.source.ads;

public interface AdsLoader {

    void release();
}
