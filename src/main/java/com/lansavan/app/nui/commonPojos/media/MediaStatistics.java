package com.lansavan.app.nui.commonPojos.media;

/**
 * Usage figures of a media item. viewCount is boxed and stays null when the backend sends none.
 */
public class MediaStatistics {

    private Long viewCount;

    public Long getViewCount() {
        return viewCount;
    }
}
