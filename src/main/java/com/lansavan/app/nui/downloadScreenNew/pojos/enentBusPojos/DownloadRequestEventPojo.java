/*
 * Mutable bean describing one downloadable media item: its file URL, poster ids, title, episode
 * and season numbers and counts, genres, duration and single-media flag, plus the parent media's
 * id, posters and title. Only id carries Gson annotations, so when Gson handles this class the
 * other fields use their Java names as JSON keys, and renaming one changes the JSON. There is only
 * a no-argument constructor, so callers fill it through setters.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.enentBusPojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.commonPojos.media.Genre;

import java.util.List;

public class DownloadRequestEventPojo {

    private String mediaFileDownloadUrl;
    private String landScapePosterId;
    private String portraitPosterId;
    private String episodTitle;
    private int episodCoint;
    private boolean singleMedia;
    /**
     * Season and episode values are plain ints, so an unset one reads 0 and cannot be told apart
     * from an explicit 0.
     */
    private int seasonNumber;
    private int seasonCount;
    private int epidodeNumber;
    private String episodeId;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes through
     * either reference are shared.
     */
    private List<Genre> genreList;
    /**
     * Boxed, so it stays null until set; unboxing a null result into double throws
     * NullPointerException.
     */
    private Double duration;


    private String parentMediaId;
    private String parentLandScapePosterId;
    private String parentPortraitPosterId;
    private String parentMediaTitle;
    @SerializedName(value = "id",alternate = { "_id" })
    @Expose
    private String id;

    /**
     * Gson can create instances through this constructor and then set the fields.
     */
    public DownloadRequestEventPojo() {
    }

    public Double getDuration() {
        return duration;
    }

    public int getEpidodeNumber() {
        return epidodeNumber;
    }

    public int getEpisodCoint() {
        return episodCoint;
    }

    public String getEpisodTitle() {
        return episodTitle;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public List<Genre> getGenreList() {
        return genreList;
    }

    public String getId() {
        return id;
    }

    public String getLandScapePosterId() {
        return landScapePosterId;
    }

    public String getMediaFileDownloadUrl() {
        return mediaFileDownloadUrl;
    }

    public String getParentLandScapePosterId() {
        return parentLandScapePosterId;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public String getParentPortraitPosterId() {
        return parentPortraitPosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEpidodeNumber(int epidodeNumber) {
        this.epidodeNumber = epidodeNumber;
    }

    public void setEpisodCoint(int episodCoint) {
        this.episodCoint = episodCoint;
    }

    public void setEpisodTitle(String episodTitle) {
        this.episodTitle = episodTitle;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setGenreList(List<Genre> genreList) {
        this.genreList = genreList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandScapePosterId(String landScapePosterId) {
        this.landScapePosterId = landScapePosterId;
    }

    public void setMediaFileDownloadUrl(String mediaFileDownloadUrl) {
        this.mediaFileDownloadUrl = mediaFileDownloadUrl;
    }

    public void setParentLandScapePosterId(String parentLandScapePosterId) {
        this.parentLandScapePosterId = parentLandScapePosterId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
    }

    public void setParentPortraitPosterId(String parentPortraitPosterId) {
        this.parentPortraitPosterId = parentPortraitPosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }
}
