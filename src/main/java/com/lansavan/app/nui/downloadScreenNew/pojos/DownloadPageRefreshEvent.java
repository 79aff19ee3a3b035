/*
 * Mutable holder of a parent media id, a media URL, a single-media flag and a flag telling whether
 * the value comes from a background service. Each value has its own getter and setter.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos;

public class DownloadPageRefreshEvent {

    private String parentMediaId;
    private String mediaUrl;
    /**
     * Not set by the constructor, so it reads false until setSingleMedia is called.
     */
    private boolean isSingleMedia;
    private boolean isFromBackgroundService;

    /**
     * The last argument is a boxed Boolean unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public DownloadPageRefreshEvent(String parentMediaId,String mediaUrl,Boolean isFromBackgroundService) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.isFromBackgroundService = isFromBackgroundService;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }


    public boolean isFromBackgroundService() {
        return isFromBackgroundService;
    }

    public boolean isSingleMedia() {
        return isSingleMedia;
    }

    public void setFromBackgroundService(boolean fromBackgroundService) {
        isFromBackgroundService = fromBackgroundService;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public void setSingleMedia(boolean singleMedia) {
        isSingleMedia = singleMedia;
    }
}
