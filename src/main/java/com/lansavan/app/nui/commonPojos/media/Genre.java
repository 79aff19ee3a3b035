package com.lansavan.app.nui.commonPojos.media;

/**
 * A genre of a media item, e.g. title "Drama".
 */
public class Genre {

    private String title;

    public String getTitle() {
        return title;
    }
}
