/*
 * A Gson model for one premium title. Each public field is read from the JSON key of the same name
 * and marked @Expose. mediaStatistics is parsed as a nested MediaStatistics object.
 * PremiumActivity reads id, title and landscapePosterId from it, and it also serializes the whole
 * object back to JSON to build each slide.
 */
package com.lansavan.app.nui.premiumScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.commonPojos.media.MediaStatistics;

public class PremiumContent {

    /**
     * The fields are public and also have accessors, so code can use either route. Any key missing
     * from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("landscapePosterId")
    public String landscapePosterId;
    @Expose
    @SerializedName("mediaStatistics")
    public MediaStatistics mediaStatistics;
    @Expose
    @SerializedName("portraitPosterId")
    public String portraitPosterId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("titleYearSlug")
    public String titleYearSlug;
    @Expose
    @SerializedName("trailerPosterId")
    public String trailerPosterId;

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this PremiumContent.
     */
    public MediaStatistics getMediaStatistics() {
        return mediaStatistics;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getTrailerPosterId() {
        return trailerPosterId;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setMediaStatistics(MediaStatistics mediaStatistics) {
        this.mediaStatistics = mediaStatistics;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setTrailerPosterId(String trailerPosterId) {
        this.trailerPosterId = trailerPosterId;
    }


}
