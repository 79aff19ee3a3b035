// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayer (2.9.x): a Player that is given
// a media source and can be released.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);

    void release();
}
