// Stand-in for Fetch2's com.tonyodev.fetch2.DownloadNotification (fetch2 3.x): what a notification
// shows for one download.
package com.tonyodev.fetch2;

public class DownloadNotification {

    private final Download download;
    private final long etaInMilliSeconds;
    private final long downloadedBytesPerSecond;

    public DownloadNotification(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        this.download = download;
        this.etaInMilliSeconds = etaInMilliSeconds;
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }

    public Download getDownload() {
        return download;
    }

    public Status getStatus() {
        return download.getStatus();
    }

    public int getProgress() {
        return download.getProgress();
    }

    public int getNotificationId() {
        return download.getId();
    }

    public int getGroupId() {
        return download.getGroup();
    }

    public long getEtaInMilliSeconds() {
        return etaInMilliSeconds;
    }

    public long getDownloadedBytesPerSecond() {
        return downloadedBytesPerSecond;
    }

    public long getTotal() {
        return download.getTotal();
    }

    public long getDownloaded() {
        return download.getDownloaded();
    }

    public String getNamespace() {
        return download.getNamespace();
    }

    /** True while the total size is unknown, so no percentage can be shown. */
    public boolean getProgressIndeterminate() {
        return download.getTotal() <= 0L;
    }

    public boolean isFailed() {
        return getStatus() == Status.FAILED;
    }

    public boolean isPaused() {
        return getStatus() == Status.PAUSED;
    }

    public boolean isCompleted() {
        return getStatus() == Status.COMPLETED;
    }

    public boolean isCancelled() {
        return getStatus() == Status.CANCELLED;
    }

    public boolean isQueued() {
        return getStatus() == Status.QUEUED || getStatus() == Status.ADDED;
    }

    public boolean isDownloading() {
        return getStatus() == Status.DOWNLOADING;
    }

    /** Downloading and queued notifications stay on screen until the download ends. */
    public boolean isOnGoingNotification() {
        return isDownloading() || isQueued();
    }
}
