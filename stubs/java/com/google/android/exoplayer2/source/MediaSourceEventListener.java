// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.MediaSourceEventListener (2.9.x):
// told of a source's loads (the stand-in sources report none).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
