/*
 * Mutable holder of four values: a parent media id, a media URL, a single-media flag and an
 * episode media id. The constructor sets all of them, and each has its own getter and setter;
 * nothing is checked, so nulls are kept as given.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos;

public class DownloadEpisodePageRefreshEvent {

    private String parentMediaId;
    private String mediaUrl;
    private boolean isSingleMedia;
    private String episodeMediaId;

    /**
     * The two ids are both plain Strings, so swapping parentMediaId and episodeMediaId in a call
     * here still compiles.
     */
    public DownloadEpisodePageRefreshEvent(String parentMediaId,String mediaUrl,boolean isSingleMedia,String episodeMediaId) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.isSingleMedia = isSingleMedia;
        this.episodeMediaId = episodeMediaId;
    }

    public String getEpisodeMediaId() {
        return episodeMediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }


    public boolean isSingleMedia() {
        return isSingleMedia;
    }

    public void setEpisodeMediaId(String episodeMediaId) {
        this.episodeMediaId = episodeMediaId;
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
