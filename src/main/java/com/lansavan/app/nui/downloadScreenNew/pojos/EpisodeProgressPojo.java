/*
 * Bundles an int progress value with the DownloadRequestEventPojo it refers to and a flag saying
 * whether that is a video file; the constructor sets all three. Its fields match ProgressPojo, but
 * the two are separate types and cannot stand in for each other.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos;

import com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos.DownloadRequestEventPojo;

public class EpisodeProgressPojo {

    /**
     * Package-private, like progress, so classes in this package can change it without the
     * setters.
     */
    DownloadRequestEventPojo downloadRequestEventPojo;

    int progress;

    private boolean isVideoFile;

    public EpisodeProgressPojo(int progress,DownloadRequestEventPojo downloadRequestEventPojo,boolean isVideoFile) {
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
