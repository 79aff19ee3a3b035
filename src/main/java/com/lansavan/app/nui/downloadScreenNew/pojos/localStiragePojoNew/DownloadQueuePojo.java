/*
 * Holds one queued download as an ObjectBox entity. It records the parent media and episode it
 * belongs to, the download address and target file path, a group number, flags for single-media
 * and parent entries and for a parent's first attempt, a media-type string and event text. It does
 * not extend BaseObservable, so its setters only assign fields and notify no one.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadQueuePojo {
    private String parentMediaId;
    private String downloadUrl;
    private String episodId;
    /**
     * The id is boxed, so it can be null until a value is set.
     */
    private Long id;

    /**
     * Defaults to 0 when neither the constructor nor the setter provides a value.
     */
    private int group_ID;

    private String downloadFilePath;

    private boolean is_single_media;

    private String downloadEventPojo;

    /**
     * Defaults to false until set.
     */
    private boolean is_parent_first_attempt;

    private String download_media_type;

    public String getDownload_media_type() {
        return download_media_type;
    }

    public void setDownload_media_type(String download_media_type) {
        this.download_media_type = download_media_type;
    }

    private boolean is_parent_media;

    /**
     * A no-argument constructor that leaves every reference field null, every boolean false and
     * group_ID at 0.
     */
    public DownloadQueuePojo() {
    }

    /**
     * Sets every field except parentMediaId, downloadUrl and episodId, which stay null until their
     * setters run.
     */
    public DownloadQueuePojo(Long id, int group_ID, String downloadFilePath, boolean is_single_media, String downloadEventPojo,boolean is_parent_first_attempt,String download_media_type,boolean  is_parent_media) {
        this.id = id;
        this.group_ID = group_ID;
        this.downloadFilePath = downloadFilePath;
        this.is_single_media = is_single_media;
        this.downloadEventPojo = downloadEventPojo;
        this.is_parent_first_attempt= is_parent_first_attempt;
        this.download_media_type = download_media_type;
        this.is_parent_media = is_parent_media;
    }

    public boolean isIs_parent_first_attempt() {
        return is_parent_first_attempt;
    }

    public void setIs_parent_first_attempt(boolean is_parent_first_attempt) {
        this.is_parent_first_attempt = is_parent_first_attempt;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isIs_parent_media() {
        return is_parent_media;
    }

    public void setIs_parent_media(boolean is_parent_media) {
        this.is_parent_media = is_parent_media;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getEpisodId() {
        return episodId;
    }

    public void setEpisodId(String episodId) {
        this.episodId = episodId;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGroup_ID() {
        return group_ID;
    }

    public void setGroup_ID(int group_ID) {
        this.group_ID = group_ID;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public boolean isIs_single_media() {
        return is_single_media;
    }

    public void setIs_single_media(boolean is_single_media) {
        this.is_single_media = is_single_media;
    }

    public String getDownloadEventPojo() {
        return downloadEventPojo;
    }

    public void setDownloadEventPojo(String downloadEventPojo) {
        this.downloadEventPojo = downloadEventPojo;
    }
}
