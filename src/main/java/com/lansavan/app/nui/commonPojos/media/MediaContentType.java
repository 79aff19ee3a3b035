package com.lansavan.app.nui.commonPojos.media;

/**
 * The category a media item belongs to. Its title is the category name used to look up similar
 * titles.
 */
public class MediaContentType {

    private String title;

    public String getTitle() {
        return title;
    }
}
