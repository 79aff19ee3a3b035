// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.hls.HlsManifest (2.9.x): the
// playlists an HLS source loaded (the master playlist, if any, and the media playlist played), and
// the URI it loaded first (the library's masterPlaylist.baseUri).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

public final class HlsManifest {

    /** The playlist URI the source was made with. */
    public final Uri playlistUri;
    /** Text of the master playlist, or null when the URI named a media playlist directly. */
    public final String masterPlaylist;
    /** Text of the media playlist that is played. */
    public final String mediaPlaylist;

    HlsManifest(Uri playlistUri, String masterPlaylist, String mediaPlaylist) {
        this.playlistUri = playlistUri;
        this.masterPlaylist = masterPlaylist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
