/*
 * Gson model that pairs a title with a list of MediaContentPojo. The JSON key mediaContentList
 * maps to the Java field mediaContentPojo, so the getter and setter names follow the field, not
 * the key.
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("mediaContentList")
    @Expose
    private List<MediaContentPojo> mediaContentPojo = null;
    @SerializedName("mediaContentTitle")
    @Expose
    private String mediaContentTitle;

    public List<MediaContentPojo> getMediaContentPojo() {
        return mediaContentPojo;
    }

    public String getMediaContentTitle() {
        return mediaContentTitle;
    }

    public void setMediaContentPojo(List<MediaContentPojo> mediaContentPojo) {
        this.mediaContentPojo = mediaContentPojo;
    }

    public void setMediaContentTitle(String mediaContentTitle) {
        this.mediaContentTitle = mediaContentTitle;
    }

}
