/*
 * ObjectBox entity for one downloaded item, holding its parent media id and title, season and
 * episode identifiers, image URLs, media URL, progress counters, a group id and flags. It extends
 * data binding's BaseObservable so each setter notifies bound listeners, and it implements raw
 * Comparable so lists of it sort ascending by episode number. DownloadChildPojoCursor.put reads
 * every field through the getters when storing and writes the assigned id back through setId.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import androidx.databinding.BaseObservable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Every field below is written by DownloadChildPojoCursor.put, so adding or retyping one needs
 * matching handling there.
 */
@Entity
public class DownloadChildPojo extends BaseObservable implements Comparable  {

    /**
     * Null or 0 marks an object not yet stored; put saves it as new and sets the id it was given.
     */
    @Id
    private Long id;
    private String parentMediaId;
    /**
     * Held as a String while episodeNumber is an int. compareTo ignores it, so episodes with the
     * same number from different seasons compare equal.
     */
    private String seasonNumber;
    private int episodeNumber;
    private String episodeId;
    private String episodeTitle;
    /**
     * duration is text and episodDuration is a nullable Double. Both are stored separately, and
     * neither is derived from the other here.
     */
    private String duration;
    private String landScapeImageUrl;
    private String portraitPosterUrl;
    private String parentMediaTitle;
    private String episodMediaUrl;
    private int totalDownloadedMedia;
    private boolean isAllDownloadCompleted;
    private int progress;
    private Double episodDuration;
    /**
     * Kept as a plain String; put stores it as text without parsing it.
     */
    private String downloadRequestEventPojo;
    private int groupId;
    private boolean isInProgress;


    /**
     * Casts the argument without checking, so a non-DownloadChildPojo throws ClassCastException
     * and null throws NullPointerException. Example: episodes 3 and 7 give 3 - 7 = -4, so episode
     * 3 sorts first.
     */
    @Override
    public int compareTo(Object o) {
        int compareInt = ((DownloadChildPojo) o).getEpisodeNumber();

        //ascending order
        return this.episodeNumber - compareInt;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public String getDuration() {
        return duration;
    }

    public Double getEpisodDuration() {
        return episodDuration;
    }

    public String getEpisodMediaUrl() {
        return episodMediaUrl;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public int getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public String getPortraitPosterUrl() {
        return portraitPosterUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public int getTotalDownloadedMedia() {
        return totalDownloadedMedia;
    }

    public boolean isAllDownloadCompleted() {
        return isAllDownloadCompleted;
    }

    public boolean isInProgress() {
        return isInProgress;
    }

    public void setAllDownloadCompleted(boolean allDownloadCompleted) {
        isAllDownloadCompleted = allDownloadCompleted;
        // The notification comes after the assignment so listeners read the new value. Every
        // setter here does the same, even when the value has not changed.
        notifyPropertyChanged(0);
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        notifyPropertyChanged(0);
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyPropertyChanged(0);
    }

    public void setEpisodDuration(Double episodDuration) {
        this.episodDuration = episodDuration;
        notifyPropertyChanged(0);
    }

    public void setEpisodMediaUrl(String episodMediaUrl) {
        this.episodMediaUrl = episodMediaUrl;
        notifyPropertyChanged(0);
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
        notifyPropertyChanged(0);
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
        notifyPropertyChanged(0);
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
        notifyPropertyChanged(0);
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
        notifyPropertyChanged(0);
    }

    public void setId(Long id) {
        this.id = id;
        notifyPropertyChanged(0);
    }

    public void setInProgress(boolean inProgress) {
        isInProgress = inProgress;
        notifyPropertyChanged(0);
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
        notifyPropertyChanged(0);
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
        notifyPropertyChanged(0);
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
        notifyPropertyChanged(0);
    }

    public void setPortraitPosterUrl(String portraitPosterUrl) {
        this.portraitPosterUrl = portraitPosterUrl;
        notifyPropertyChanged(0);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(0);
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
        notifyPropertyChanged(0);
    }

    public void setTotalDownloadedMedia(int totalDownloadedMedia) {
        this.totalDownloadedMedia = totalDownloadedMedia;
        notifyPropertyChanged(0);
    }
}
