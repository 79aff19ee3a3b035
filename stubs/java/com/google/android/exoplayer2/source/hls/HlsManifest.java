// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.hls.HlsManifest (2.9.x): the
// playlists an HLS source loaded (the master playlist, if any, and the media playlist played).
package com.google.android.exoplayer2.source.hls;

public final class HlsManifest {

    /** Text of the master playlist, or null when the URI named a media playlist directly. */
    public final String masterPlaylist;
    /** Text of the media playlist that is played. */
    public final String mediaPlaylist;

    HlsManifest(String masterPlaylist, String mediaPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
