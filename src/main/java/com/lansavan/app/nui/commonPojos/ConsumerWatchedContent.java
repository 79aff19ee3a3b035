/*
 * Holds one watch-history record: a consumer id and a record id, a MediaContentSummary, a start
 * date kept as an unparsed string, a WatchProgressInfo and a deleted flag. Values go in and out
 * only through plain getters and setters with no validation, so every object field stays null
 * until it is set.
 */
package com.lansavan.app.nui.commonPojos;

import com.lansavan.app.nui.commonPojos.media.MediaContentSummary;

public class ConsumerWatchedContent {

    private String consumerId;
    /**
     * Primitive, so it reads false until setDeleted is called, unlike the object fields beside it,
     * which read null.
     */
    private boolean deleted;
    private String id;
    private MediaContentSummary mediaContentSummary;
    private String startDate;
    private WatchProgressInfo watchProgressInfo;

    public String getConsumerId() {
        return consumerId;
    }

    public String getId() {
        return id;
    }

    public MediaContentSummary getMediaContentSummary() {
        return mediaContentSummary;
    }

    public String getStartDate() {
        return startDate;
    }

    public WatchProgressInfo getWatchProgressInfo() {
        return watchProgressInfo;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaContentSummary(MediaContentSummary mediaContentSummary) {
        this.mediaContentSummary = mediaContentSummary;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWatchProgressInfo(WatchProgressInfo watchProgressInfo) {
        this.watchProgressInfo = watchProgressInfo;
    }
}
