/*
 * Plain data holder for one media record as Gson reads it from JSON, with each field bound to its
 * JSON key by @SerializedName. Every field is a boxed or reference type, so a key missing from the
 * JSON leaves the field null rather than zero or false. @Expose has an effect only when the Gson
 * instance is built with excludeFieldsWithoutExposeAnnotation; a plain new Gson() fills the fields
 * regardless. The getters and setters only read and write the public fields, so callers may use
 * either.
 */
package com.lansavan.app.nui.languageWiseMovies.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansavan.app.nui.commonPojos.media.Genre;
import com.lansavan.app.nui.commonPojos.media.MediaOwnership;
import com.lansavan.app.nui.commonPojos.media.MediaStatistics;
import com.lansavan.app.nui.commonPojos.media.Season;
import com.lansavan.app.nui.commonPojos.media.Subtitle;

import java.util.List;

public class LanguageWiseMediaPojo {
    /**
     * Has three states: true, false, or null when the key is missing. Unboxing the getter's result
     * in a condition throws NullPointerException on null.
     */
    @SerializedName("authenticationNeeded")
    @Expose
    public Boolean authenticationNeeded;
    @SerializedName("cast")
    @Expose
    public String cast;
    @SerializedName("censorRating")
    @Expose
    public String censorRating;
    /**
     * createdAt and modifiedAt are kept as the raw JSON strings; no date parsing happens in this
     * class.
     */
    @SerializedName("createdAt")
    @Expose
    public String createdAt;
    @SerializedName("deleted")
    @Expose
    public Boolean deleted;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("director")
    @Expose
    public String director;
    /**
     * A JSON number such as 92.5 keeps its fraction here; Float holds only about seven significant
     * digits.
     */
    @SerializedName("durationMinutes")
    @Expose
    public Float durationMinutes;
    @SerializedName("freelyAvailable")
    @Expose
    public Boolean freelyAvailable;
    /**
     * The null initializer is what a missing "genres" key leaves. When the key is present, Gson
     * replaces it with a list it builds itself.
     */
    @SerializedName("genres")
    @Expose
    public List<Genre> genres = null;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("landscapePosterId")
    @Expose
    public String landscapePosterId;
    /**
     * Typed Object, so Gson fills it with whatever shape the JSON has: an object becomes a map, an
     * array a list, a number a Double, and JSON null stays null.
     */
    @SerializedName("loadBalancerPreference")
    @Expose
    public Object loadBalancerPreference;
    /**
     * Stored as an unchecked string; nothing here validates it as a URL.
     */
    @SerializedName("mediaFileUrl")
    @Expose
    public String mediaFileUrl;
    @SerializedName("mediaOwnership")
    @Expose
    public MediaOwnership mediaOwnership;
    @SerializedName("mediaStatistics")
    @Expose
    public MediaStatistics mediaStatistics;
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    @SerializedName("onlySubscribedUsers")
    @Expose
    public Boolean onlySubscribedUsers;
    /**
     * Also an untyped Object read by the same rules, so an id sent as a JSON number arrives as a
     * Double, not a String.
     */
    @SerializedName("parentMediaContentId")
    @Expose
    public Object parentMediaContentId;
    /**
     * Gson reads Integer fields as whole numbers. A value with a non-zero fraction here, or in
     * releaseYear or sliderIndex, makes fromJson throw JsonSyntaxException.
     */
    @SerializedName("popularityIndex")
    @Expose
    public Integer popularityIndex;
    @SerializedName("portraitPosterId")
    @Expose
    public String portraitPosterId;
    @SerializedName("production")
    @Expose
    public String production;
    @SerializedName("recordStatus")
    @Expose
    public String recordStatus;
    /**
     * releaseDate and releaseYear are independent fields; nothing here keeps them in agreement.
     */
    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;
    @SerializedName("releaseYear")
    @Expose
    public Integer releaseYear;
    /**
     * seasons and subtitles default to null like genres, so callers must check for null before
     * iterating.
     */
    @SerializedName("seasons")
    @Expose
    public List<Season> seasons = null;
    @SerializedName("singleFile")
    @Expose
    public Boolean singleFile;
    @SerializedName("sliderIndex")
    @Expose
    public Integer sliderIndex;
    @SerializedName("subtitles")
    @Expose
    public List<Subtitle> subtitles = null;
    @SerializedName("suffix")
    @Expose
    public String suffix;
    @SerializedName("tempUploadStatus")
    @Expose
    public String tempUploadStatus;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;
    @SerializedName("trailerFileUrl")
    @Expose
    public String trailerFileUrl;
    @SerializedName("trailerPosterId")
    @Expose
    public String trailerPosterId;
    @SerializedName("upcoming")
    @Expose
    public Boolean upcoming;

    /**
     * Getters return the stored references. A returned list is the same instance, so changing it
     * changes this object.
     */
    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public String getCast() {
        return cast;
    }

    public String getCensorRating() {
        return censorRating;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public Float getDurationMinutes() {
        return durationMinutes;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public Object getLoadBalancerPreference() {
        return loadBalancerPreference;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public MediaOwnership getMediaOwnership() {
        return mediaOwnership;
    }

    public MediaStatistics getMediaStatistics() {
        return mediaStatistics;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public Boolean getOnlySubscribedUsers() {
        return onlySubscribedUsers;
    }

    public Object getParentMediaContentId() {
        return parentMediaContentId;
    }

    public Integer getPopularityIndex() {
        return popularityIndex;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getProduction() {
        return production;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getReleaseYear() {
        return releaseYear;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public Boolean getSingleFile() {
        return singleFile;
    }

    public Integer getSliderIndex() {
        return sliderIndex;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTempUploadStatus() {
        return tempUploadStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getTrailerFileUrl() {
        return trailerFileUrl;
    }

    public String getTrailerPosterId() {
        return trailerPosterId;
    }

    public Boolean getUpcoming() {
        return upcoming;
    }

    /**
     * Setters store the value as given, with no checks, and accept null.
     */
    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDurationMinutes(Float durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up here.
     */
    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setLoadBalancerPreference(Object loadBalancerPreference) {
        this.loadBalancerPreference = loadBalancerPreference;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
    }

    public void setMediaOwnership(MediaOwnership mediaOwnership) {
        this.mediaOwnership = mediaOwnership;
    }

    public void setMediaStatistics(MediaStatistics mediaStatistics) {
        this.mediaStatistics = mediaStatistics;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setOnlySubscribedUsers(Boolean onlySubscribedUsers) {
        this.onlySubscribedUsers = onlySubscribedUsers;
    }

    /**
     * Accepts any object, so a value set here need not match the shapes Gson produces for this
     * key.
     */
    public void setParentMediaContentId(Object parentMediaContentId) {
        this.parentMediaContentId = parentMediaContentId;
    }

    public void setPopularityIndex(Integer popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setReleaseYear(Integer releaseYear) {
        this.releaseYear = releaseYear;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public void setSingleFile(Boolean singleFile) {
        this.singleFile = singleFile;
    }

    public void setSliderIndex(Integer sliderIndex) {
        this.sliderIndex = sliderIndex;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTempUploadStatus(String tempUploadStatus) {
        this.tempUploadStatus = tempUploadStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setTrailerFileUrl(String trailerFileUrl) {
        this.trailerFileUrl = trailerFileUrl;
    }

    public void setTrailerPosterId(String trailerPosterId) {
        this.trailerPosterId = trailerPosterId;
    }

    public void setUpcoming(Boolean upcoming) {
        this.upcoming = upcoming;
    }
}
