/*
 * Holds one public flag, playMovieUrl, which is false unless the boolean constructor sets it.
 */
package com.lansavan.app.nui.posterActivityNew.pojos;

public class RestartPlayerEvent {

    public boolean playMovieUrl;
    public RestartPlayerEvent( ){}

    public RestartPlayerEvent(boolean playMovieUrl) {
        this.playMovieUrl = playMovieUrl;
    }


}
