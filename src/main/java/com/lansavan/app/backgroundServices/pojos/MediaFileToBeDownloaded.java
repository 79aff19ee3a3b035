/*
 * Describes one media item queued for download as a plain bean that Gson can fill from JSON. The
 * annotated fields are matched to JSON keys, the remaining four are set through setters or the
 * long constructor, and every getter returns the stored value as is.
 */
package com.lansavan.app.backgroundServices.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaFileToBeDownloaded{
    /**
     * Either "id" or "_id" in the JSON fills this field; if both keys appear, Gson keeps the value
     * of whichever it reads last.
     */
    @SerializedName(value = "id", alternate = "_id")
    @Expose private String id;
    @SerializedName("seasonId")
    @Expose private String seasonId;
    @SerializedName("episodeId")
    @Expose private String episodeId;
    @SerializedName("title")
    @Expose private String title;


    @SerializedName("portraitPosterId")
    @Expose private String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose private String landscapePosterId;
    /**
     * Season number, episode number and singleFile are boxed, so they stay null when the JSON
     * omits them; unboxing them into int or boolean without a null check throws
     * NullPointerException.
     */
    @SerializedName("seasonNumber")
    @Expose private Integer seasonNumber;
    @SerializedName("episodeNumber")
    @Expose private Integer episodeNumber;
    @SerializedName(value = "episodeTitle")
    @Expose private String episodeTitle;
    @SerializedName(value = "singleFile")
    @Expose private Boolean singleFile;
    private double duration;
    private String downloadFileUrl;
    private String language;
    private String censorRating;

   /**
    * Leaves every field null, or 0.0 for duration, until setters or deserialisation fill it.
    */
   public MediaFileToBeDownloaded(){
    }

    public String getCensorRating() {
        return censorRating;
    }

    public String getDownloadFileUrl() {
        return downloadFileUrl;
    }

    public double getDuration() {
        return duration;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getLanguage() {
        return language;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Boolean getSingleFile() {
        return singleFile;
    }

    public String getTitle() {
        return title;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDownloadFileUrl(String downloadFileUrl) {
        this.downloadFileUrl = downloadFileUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSingleFile(Boolean singleFile) {
        this.singleFile = singleFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets all fields except episodeTitle, duration and censorRating, which keep their defaults
     * until their setters run. Many adjacent parameters share a type, such as seasonNumber then
     * episodeNumber or the run of Strings, so swapped arguments still compile.
     */
    public MediaFileToBeDownloaded(String id, String seasonId, String episodeId, String title, String portraitPosterId, String landscapePosterId, Integer seasonNumber, Integer episodeNumber, Boolean singleFile, String downloadFileUrl,String language) {
        this.id = id;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.title = title;

        this.portraitPosterId = portraitPosterId;
        this.landscapePosterId = landscapePosterId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.singleFile = singleFile;
        this.downloadFileUrl = downloadFileUrl;
        this.language = language;
    }
}
