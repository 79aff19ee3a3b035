// Stand-in for Fetch2's com.tonyodev.fetch2.database.DownloadInfo (fetch2 3.x): the stored state of
// one download, handed to listeners as a Download.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

public class DownloadInfo implements Download {

    private final Request request;
    private final String namespace;
    private final long created = System.currentTimeMillis();
    private volatile long downloaded = 0L;
    private volatile long total = -1L;
    private volatile Status status = Status.NONE;
    private volatile Error error = Error.NONE;
    private volatile long etaInMilliSeconds = -1L;
    private volatile long downloadedBytesPerSecond = -1L;

    public DownloadInfo(Request request, String namespace) {
        this.request = request;
        this.namespace = namespace;
    }

    @Override
    public int getId() {
        return request.getId();
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public String getFile() {
        return request.getFile();
    }

    @Override
    public int getGroup() {
        return request.getGroupId();
    }

    @Override
    public Priority getPriority() {
        return request.getPriority();
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        if (total <= 0) return -1;
        return (int) (downloaded * 100 / total);
    }

    @Override
    public long getCreated() {
        return created;
    }

    @Override
    public Extras getExtras() {
        return request.getExtras();
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public long getEtaInMilliSeconds() {
        return etaInMilliSeconds;
    }

    public void setEtaInMilliSeconds(long etaInMilliSeconds) {
        this.etaInMilliSeconds = etaInMilliSeconds;
    }

    @Override
    public long getDownloadedBytesPerSecond() {
        return downloadedBytesPerSecond;
    }

    public void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) {
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }
}
