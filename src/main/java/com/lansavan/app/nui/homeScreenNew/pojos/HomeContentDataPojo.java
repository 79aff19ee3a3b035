/*
 * Gson model for the home screen payload, with three sections: category rows, a popular list and
 * the continue-watching block. The element types line up with the adapters. MediaContentByCategory
 * rows carry lists of the type OtherRowAdapter takes, popularMediaContent matches PopularAdapter,
 * and ContinueWatchingMediaContent holds the WatchedList entries for ContinueWatchingAdapter. Any
 * section missing from the JSON stays null.
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeContentDataPojo {
    @SerializedName("mediaContentByCategory")
    @Expose
    private List<MediaContentByCategory> mediaContentByCategory = null;
    @SerializedName("popularMediaContent")
    @Expose
    private List<MediaContentPojo> popularMediaContent = null;
    @SerializedName("continueWatchingMediaContent")
    @Expose
    private ContinueWatchingMediaContent continueWatchingMediaContent;

    public ContinueWatchingMediaContent getContinueWatchingMediaContent() {
        return continueWatchingMediaContent;
    }

    public List<MediaContentByCategory> getMediaContentByCategory() {
        return mediaContentByCategory;
    }

    public List<MediaContentPojo> getPopularMediaContent() {
        return popularMediaContent;
    }

    public void setContinueWatchingMediaContent(ContinueWatchingMediaContent continueWatchingMediaContent) {
        this.continueWatchingMediaContent = continueWatchingMediaContent;
    }

    public void setMediaContentByCategory(List<MediaContentByCategory> mediaContentByCategory) {
        this.mediaContentByCategory = mediaContentByCategory;
    }

    public void setPopularMediaContent(List<MediaContentPojo> popularMediaContent) {
        this.popularMediaContent = popularMediaContent;
    }

}
