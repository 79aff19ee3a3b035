/*
 * Pairs an int progress value with a DownloadRequestEventPojo and a video-file flag. All three are
 * set in the constructor, and each has a getter and setter.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos;

import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;

public class ProgressPojo {

    /**
     * Stores the caller's object itself rather than a copy, so changes made to it elsewhere show
     * through the getter. It is package-private, as is progress.
     */
    DownloadRequestEventPojo downloadRequestEventPojo;

    int progress;

    private boolean isVideoFile;

    public ProgressPojo(int progress,DownloadRequestEventPojo downloadRequestEventPojo,boolean isVideoFile) {
        this.progress = progress;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        this.isVideoFile = isVideoFile;
    }

    public DownloadRequestEventPojo getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isVideoFile() {
        return isVideoFile;
    }

    public void setDownloadRequestEventPojo(DownloadRequestEventPojo downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVideoFile(boolean videoFile) {
        isVideoFile = videoFile;
    }
}
