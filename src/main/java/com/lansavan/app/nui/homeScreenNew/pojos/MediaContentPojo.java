/*
 * Gson model for a single media item, used as the element of every home list and as the summary
 * inside WatchedList. Annotated fields come from JSON; the others are filled through setters or
 * the full constructor. Two getters derive values from censorRating on each call: getARated tests
 * whether the leading number is at least 18, and getRatedText maps that number to "A", "U" or
 * "UA". The row adapters also create bare instances that carry only a title, as load-more markers.
 */
package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaContentPojo {

    /**
     * Accepts either "id" or "_id" from JSON; if both appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "id", alternate = "_id")
    @Expose
    private String id;
    @SerializedName("seasonId")
    @Expose
    private String seasonId;
    @SerializedName("episodeId")
    @Expose
    private String episodeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("portraitPosterId")
    @Expose
    private String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose
    private String landscapePosterId;
    /**
     * Integer and Boolean are boxed, so missing keys leave null.
     * ContinueWatchingAdapter.formatTitle checks seasonNumber for null but unboxes singleFile
     * directly.
     */
    @SerializedName("seasonNumber")
    @Expose
    private Integer seasonNumber;
    @SerializedName("episodeNumber")
    @Expose
    private Integer episodeNumber;
    @SerializedName("singleFile")
    @Expose
    private Boolean singleFile;

    private String downloadFileUrl;

    private String language;

    private String censorRating;

    private String ratedText;
    private double duration;
    /**
     * getARated computes its answer from censorRating and does not read this field.
     */
    private Boolean isARated;

    @Expose
    @SerializedName("episodeTitle")
    private String episodeTitle;

    /**
     * No-arg constructor, which Gson uses to create instances and the row adapters call for the
     * load-more marker.
     */
    public MediaContentPojo() {
    }

    /**
     * Takes the text before the first "+" in censorRating and compares it to 18, so "18+" gives
     * true and "13+" gives false. Null, empty or a rating with no "+" gives false. Text that won't
     * parse as an integer, such as "A+", throws, and the catch returns true.
     */
    public Boolean getARated() {
        try {
            if(censorRating == null)
                return false;
            if(!censorRating.isEmpty() && censorRating.contains("+")){
                String[] rate = censorRating.split("\\+");
                if(new Integer(rate[0]) < 18){
                    return false;
                }else{
                    return true;
                }
            }else{
                return false;
            }
        } catch (Exception e) {
            return true;
        }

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

    /**
     * Uses the same leading number as getARated but returns a label: 18 and up gives "A", 16 or 17
     * gives "U", and anything lower gives "UA", so "16+" yields "U" and "7+" yields "UA". Null, no
     * "+", or an unparsable number gives an empty string. The result is computed on each call and
     * does not depend on the ratedText field.
     */
    public String getRatedText() {
        try {
            if(censorRating == null)
                return "";
            if(!censorRating.isEmpty() && censorRating.contains("+")){
                String[] rate = censorRating.split("\\+");
                Integer ratingVal = Integer.parseInt(rate[0]);
                if(ratingVal >= 18){
                    return "A";
                }else if (ratingVal >= 16){
                    return "U";
                }else{
                    return "UA";
                }

            }else{
                return "";
            }
        } catch (Exception e) {
            return "";
        }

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

    public void setARated(Boolean ARated) {
        isARated = ARated;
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

    public void setRatedText(String ratedText) {
        this.ratedText = ratedText;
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
     * Sets every field except censorRating, ratedText, duration and isARated. Those keep null or
     * 0.0, so an instance built this way gets false from getARated and an empty string from
     * getRatedText until setCensorRating is called.
     */
    public MediaContentPojo(String id, String seasonId, String episodeId, String title, String portraitPosterId, String landscapePosterId, Integer seasonNumber, Integer episodeNumber, Boolean singleFile, String downloadFileUrl, String language, String episodeTitle) {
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
        this.episodeTitle = episodeTitle;
    }
}
