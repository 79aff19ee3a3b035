/*
 * Gson model for the continue-watching section: a Boolean flag plus WatchedList entries whose list
 * type matches what ContinueWatchingAdapter takes.
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContinueWatchingMediaContent {

    @SerializedName("isWatchedList")
    @Expose
    private Boolean isWatchedList;
    @SerializedName("watchedList")
    @Expose
    private List<WatchedList> watchedList = null;

    public Boolean getIsWatchedList() {
        return isWatchedList;
    }

    public List<WatchedList> getWatchedList() {
        return watchedList;
    }

    public void setIsWatchedList(Boolean isWatchedList) {
        this.isWatchedList = isWatchedList;
    }

    public void setWatchedList(List<WatchedList> watchedList) {
        this.watchedList = watchedList;
    }

}
