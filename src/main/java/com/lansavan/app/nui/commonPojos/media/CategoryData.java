/*
 * Pairs a title string with a collection of media items for one group of content, both held as
 * plain mutable fields.
 */
package com.lansavan.app.nui.commonPojos.media;

import java.util.Collection;

public class CategoryData {

    /**
     * Elements are typed as Object, so callers must cast each item themselves.
     */
    private Collection<Object> mediaContentList;
    private String mediaContentTitle;

    public Collection<Object> getMediaContentList() {
        return mediaContentList;
    }

    public String getMediaContentTitle() {
        return mediaContentTitle;
    }

    public void setMediaContentList(Collection<Object> mediaContentList) {
        this.mediaContentList = mediaContentList;
    }

    public void setMediaContentTitle(String mediaContentTitle) {
        this.mediaContentTitle = mediaContentTitle;
    }
}
