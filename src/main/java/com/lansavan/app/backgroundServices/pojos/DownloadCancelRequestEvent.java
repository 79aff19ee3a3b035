/*
 * Carries a request to cancel downloads as a mutable bean: a group id, the originating request
 * kept as a string, and two flags, filled through setters or the three-argument constructor.
 */
package com.lansavan.app.backgroundServices.pojos;

public class DownloadCancelRequestEvent {
    private int groupId;
    private String downloadRequestEventPojo;
    /**
     * Defaults to false, and the three-argument constructor overwrites it; isDownloadInProgress is
     * set by neither constructor, so it stays false until setDownloadInProgress is called.
     */
    private boolean isFromLogoutEvent = false;
    private boolean isDownloadInProgress;

    public DownloadCancelRequestEvent() {
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isDownloadInProgress() {
        return isDownloadInProgress;
    }

    public boolean isFromLogoutEvent() {
        return isFromLogoutEvent;
    }

    public void setDownloadInProgress(boolean downloadInProgress) {
        isDownloadInProgress = downloadInProgress;
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }

    public void setFromLogoutEvent(boolean fromLogoutEvent) {
        isFromLogoutEvent = fromLogoutEvent;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public DownloadCancelRequestEvent(int groupId, String downloadRequestEventPojo,boolean isFromLogoutEvent) {
        this.groupId = groupId;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        this.isFromLogoutEvent = isFromLogoutEvent;
    }
}
