/*
 * Models one catalog title for data binding: descriptive text, poster and file ids and URLs, lists
 * of genres, seasons, subtitles and language entries, and several availability flags. It extends
 * BaseObservable, and most setters call notifyPropertyChanged(0) after storing the value, so bound
 * observers get a callback. getARated and getRatedText work out a content classification from the
 * censorRating string each time they are called, so setCensorRating is what changes both results.
 */
package com.lansavan.app.nui.commonPojos.media;

import java.util.List;

public class MediaContent extends androidx.databinding.BaseObservable {

    /**
     * Primitive booleans like this one and upcoming default to false, whereas the Boolean, Double
     * and List fields stay null until set.
     */
    private boolean OnlySubscribedUsers;
    private Boolean authenticationNeeded;
    private String cast;
    /**
     * Expected in a form such as "18+": a number before a plus sign, which getARated and
     * getRatedText both parse.
     */
    private String censorRating;
    private String createdAt;
    private Boolean deleted;
    private String description;
    private String director;
    private Double durationMinutes;
    private Boolean freelyAvailable;
    private List<Genre> genres;
    private String id;
    private boolean isARated;
    private String landscapePosterId;
    private MediaContentType mediaContentType;
    private String mediaFileUrl;
    private MediaOwnership mediaOwnership;
    private MediaStatistics mediaStatistics;
    private String modifiedAt;
    private List<MultiLanguage> multiLanguage;
    private String portraitPosterId;
    private String production;
    private String ratedText;
    private String recordStatus;
    private String releaseDate;
    private List<Season> seasons;
    private Boolean singleFile;
    private List<Subtitle> subtitles;
    private String title;
    private String titleYearSlug;
    private String trailerFileUrl;
    private String trailerPosterId;
    private boolean upcoming;

    // Censor ratings look like "18+"; a rating that cannot be parsed is treated as adult.
    public Boolean getARated() {
        try {
            if (this.censorRating == null) {
                return Boolean.FALSE;
            }
            // A non-empty rating with no plus, such as "PG", returns false here without reaching
            // the parse, so only strings containing "+" can end as true.
            if (this.censorRating.isEmpty() || !this.censorRating.contains("+")) {
                return Boolean.FALSE;
            }
            // Parses the text before the first plus: "18+" gives 18 and returns true, "12+" gives
            // 12 and returns false. A parse failure, such as "R+" or " 18+" with a leading space,
            // jumps to the catch.
            if (new Integer(this.censorRating.split("\\+")[0]).intValue() < 18) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            // Catches every Exception from the split and parse, including an index error when the
            // rating is just "+", since splitting "+" leaves no elements to read.
            return Boolean.TRUE;
        }
    }

    /**
     * Boxed flags such as this one may return null, so callers that unbox to boolean must check
     * first.
     */
    public Boolean getAuthenticationNeeded() {
        return this.authenticationNeeded;
    }

    public String getCast() {
        return this.cast;
    }

    public String getCensorRating() {
        return this.censorRating;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDirector() {
        return this.director;
    }

    public Double getDurationMinutes() {
        return this.durationMinutes;
    }

    public Boolean getFreelyAvailable() {
        return this.freelyAvailable;
    }

    public List<Genre> getGenres() {
        return this.genres;
    }

    public String getId() {
        return this.id;
    }

    public String getLandscapePosterId() {
        return this.landscapePosterId;
    }

    public MediaContentType getMediaContentType() {
        return this.mediaContentType;
    }

    public String getMediaFileUrl() {
        return this.mediaFileUrl;
    }

    public MediaOwnership getMediaOwnership() {
        return this.mediaOwnership;
    }

    public MediaStatistics getMediaStatistics() {
        return this.mediaStatistics;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public List<MultiLanguage> getMultiLanguage() {
        return this.multiLanguage;
    }

    public String getPortraitPosterId() {
        return this.portraitPosterId;
    }

    public String getProduction() {
        return this.production;
    }

    public String getRatedText() {
        // Starts empty, so a null rating, one without "+", or one whose number fails to parse (the
        // catch swallows the exception) all return an empty string.
        String str = "";
        try {
            if (this.censorRating == null) {
                return str;
            }
            if (!this.censorRating.isEmpty() && this.censorRating.contains("+")) {
                // Maps the number before the plus to a label by descending thresholds: "18+" gives
                // A, "16+" and "17+" give U, and anything lower, such as "13+" or "0+", gives UA.
                int parseInt = Integer.parseInt(this.censorRating.split("\\+")[0]);
                if (parseInt >= 18) {
                    return "A";
                }
                if (parseInt >= 16) {
                    return "U";
                }
                str = "UA";
            }
        } catch (Exception e) {
        }
        return str;
    }

    public String getRecordStatus() {
        return this.recordStatus;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public List<Season> getSeasons() {
        return this.seasons;
    }

    public Boolean getSingleFile() {
        return this.singleFile;
    }

    public List<Subtitle> getSubtitles() {
        return this.subtitles;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleYearSlug() {
        return this.titleYearSlug;
    }

    public String getTrailerFileUrl() {
        return this.trailerFileUrl;
    }

    public String getTrailerPosterId() {
        return this.trailerPosterId;
    }

    public boolean isOnlySubscribedUsers() {
        return this.OnlySubscribedUsers;
    }

    public boolean isUpcoming() {
        return this.upcoming;
    }

    public void setARated(boolean isARated) {
        this.isARated = isARated;
    }

    /**
     * Stores before notifying, so an observer that reads the getter in response to the callback
     * sees the new value.
     */
    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
        notifyPropertyChanged(0);
    }

    public void setCast(String cast) {
        this.cast = cast;
        notifyPropertyChanged(0);
    }

    /**
     * Changing the rating also changes what getARated and getRatedText return, since both read
     * this field at call time.
     */
    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
        notifyPropertyChanged(0);
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChanged(0);
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
        notifyPropertyChanged(0);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(0);
    }

    public void setDirector(String director) {
        this.director = director;
        notifyPropertyChanged(0);
    }

    public void setDurationMinutes(Double durationMinutes) {
        this.durationMinutes = durationMinutes;
        notifyPropertyChanged(0);
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
        notifyPropertyChanged(0);
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getGenres without any notification.
     */
    public void setGenres(List<Genre> genres) {
        this.genres = genres;
        notifyPropertyChanged(0);
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(0);
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
        notifyPropertyChanged(0);
    }

    public void setMediaContentType(MediaContentType mediaContentType) {
        this.mediaContentType = mediaContentType;
        notifyPropertyChanged(0);
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
        notifyPropertyChanged(0);
    }

    /**
     * Unlike most setters here, this one and setARated, setOnlySubscribedUsers, setRatedText,
     * setTrailerPosterId and setUpcoming store the value without calling notifyPropertyChanged, so
     * observers get no callback when only these change.
     */
    public void setMediaOwnership(MediaOwnership mediaOwnership) {
        this.mediaOwnership = mediaOwnership;
    }

    public void setMediaStatistics(MediaStatistics mediaStatistics) {
        this.mediaStatistics = mediaStatistics;
        notifyPropertyChanged(0);
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
        notifyPropertyChanged(0);
    }

    public void setMultiLanguage(List<MultiLanguage> multiLanguage) {
        this.multiLanguage = multiLanguage;
        notifyPropertyChanged(0);
    }

    public void setOnlySubscribedUsers(boolean onlySubscribedUsers) {
        this.OnlySubscribedUsers = onlySubscribedUsers;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
        notifyPropertyChanged(0);
    }

    public void setProduction(String production) {
        this.production = production;
        notifyPropertyChanged(0);
    }

    public void setRatedText(String ratedText) {
        this.ratedText = ratedText;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
        notifyPropertyChanged(0);
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
        notifyPropertyChanged(0);
    }

    /**
     * Seasons, like genres and subtitles, are kept by reference; replacing the list notifies, but
     * editing it in place does not.
     */
    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
        notifyPropertyChanged(0);
    }

    public void setSingleFile(Boolean singleFile) {
        this.singleFile = singleFile;
        notifyPropertyChanged(0);
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
        notifyPropertyChanged(0);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(0);
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
        notifyPropertyChanged(0);
    }

    public void setTrailerFileUrl(String trailerFileUrl) {
        this.trailerFileUrl = trailerFileUrl;
        notifyPropertyChanged(0);
    }

    public void setTrailerPosterId(String trailerPosterId) {
        this.trailerPosterId = trailerPosterId;
    }

    /**
     * Being primitive, upcoming cannot be cleared to null, and changing it sends no notification.
     */
    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }
}
