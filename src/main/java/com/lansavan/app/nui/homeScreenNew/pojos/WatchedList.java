/*
 * Gson model for one continue-watching entry: the item summary that ContinueWatchingAdapter binds,
 * plus a start date and a watch-progress value.
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchedList {

    @SerializedName("mediaContentSummary")
    @Expose
    private MediaContentPojo mediaContentSummary;
    @SerializedName("startDate")
    @Expose
    private Object startDate;
    @SerializedName("watchProgressInfo")
    @Expose
    private Object watchProgressInfo;

    public MediaContentPojo getMediaContentSummary() {
        return mediaContentSummary;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getWatchProgressInfo() {
        return watchProgressInfo;
    }

    public void setMediaContentSummary(MediaContentPojo mediaContentSummary) {
        this.mediaContentSummary = mediaContentSummary;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setWatchProgressInfo(Object watchProgressInfo) {
        this.watchProgressInfo = watchProgressInfo;
    }

}
