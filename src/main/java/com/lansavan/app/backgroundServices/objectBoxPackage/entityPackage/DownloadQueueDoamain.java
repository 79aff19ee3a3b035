package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A queued download: its Fetch task id, file name and poster. Property ids are defined in
 * DownloadQueueDoamain_.
 */
@Entity
public class DownloadQueueDoamain {

    @Id(assignable = true)
    private long id;
    private int taskId;
    private String fileName;
    private String posterUrl;

    public DownloadQueueDoamain() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
