/*
 * Gson model for one home-screen category: an id, a title, its list of MediaContentPojo items, and
 * a layout orientation that OtherRowAdapter compares against "landscape".
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaContentByCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mediaContentList")
    @Expose
    private List<MediaContentPojo> mediaContentList = null;
    @SerializedName("mediaContentTitle")
    @Expose
    private String mediaContentTitle;
    /**
     * Has no Gson annotations and defaults to "portrait". Whether JSON can fill it depends on how
     * Gson is configured; setMediaViewType is the way to change it in this code.
     */
    private String mediaViewType = "portrait";

    public String getId() {
        return id;
    }

    public List<MediaContentPojo> getMediaContentList() {
        return mediaContentList;
    }

    public String getMediaContentTitle() {
        return mediaContentTitle;
    }

    public String getMediaViewType() {
        return mediaViewType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaContentList(List<MediaContentPojo> mediaContentList) {
        this.mediaContentList = mediaContentList;
    }

    public void setMediaContentTitle(String mediaContentTitle) {
        this.mediaContentTitle = mediaContentTitle;
    }

    public void setMediaViewType(String mediaViewType) {
        this.mediaViewType = mediaViewType;
    }

}
