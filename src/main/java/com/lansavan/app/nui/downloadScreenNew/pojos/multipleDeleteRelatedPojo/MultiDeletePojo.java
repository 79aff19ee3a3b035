/*
 * Carries one media item chosen for multi-delete: its database id, media id, title, two poster ids
 * and whether it is a single media item. It has no logic beyond getters and setters.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.multipleDeleteRelatedPojo;

public class MultiDeletePojo {

    /**
     * Boxed, so it stays null until setDataBaseId is called, unlike isSingleMedia, which starts
     * false.
     */
    private Long dataBaseId;
    private String mediaId;
    private String mediaTitle;
    private String portraitPosterId;
    private String landscapePosterId;
    private boolean isSingleMedia ;

    public Long getDataBaseId() {
        return dataBaseId;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setDataBaseId(Long dataBaseId) {
        this.dataBaseId = dataBaseId;
    }

    public void setLandscapePosterId(String landscapeImageUrl) {
        this.landscapePosterId = landscapeImageUrl;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setPortraitPosterId(String portraitImageUrl) {
        this.portraitPosterId = portraitImageUrl;
    }

    public boolean isSingleMedia() {
        return isSingleMedia;
    }

    public void setSingleMedia(boolean singleMedia) {
        isSingleMedia = singleMedia;
    }

}
