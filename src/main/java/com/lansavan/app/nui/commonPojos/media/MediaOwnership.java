package com.lansavan.app.nui.commonPojos.media;

/**
 * Who offers a media item. The id "lansavan-premium" marks premium titles.
 */
public class MediaOwnership {

    private String id;

    public String getId() {
        return id;
    }
}
