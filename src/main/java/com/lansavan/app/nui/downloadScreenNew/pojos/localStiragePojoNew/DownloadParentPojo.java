/*
 * Holds one media title's download record, both for ObjectBox storage and for data-binding views.
 * It carries identifiers, artwork links, genre text, season and episode counts, progress,
 * completion and group settings. Extending BaseObservable lets bound layouts observe it. Twelve of
 * the sixteen setters call notifyPropertyChanged(0), which data binding treats as a change to
 * every property. The setters for the request-event text, the single-media download count, the
 * single-media flag and the group id assign silently, so changing only those does not prompt bound
 * views to rebind.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadParentPojo extends androidx.databinding.BaseObservable  {

    /**
     * The id is boxed so it can be null before the first put. DownloadParentPojoCursor.put writes
     * the assigned id back through setId, which also notifies bound views.
     */
    private Long id;

    private String parentMediaId;
    private String parentLandscapePosterUrl;
    private String parentPortraitPosterUrl;
    private String genresList;
    private String parentMediaTitle;
    private String seasonCount;
    private String episodeCount;
    private String mediaFileUrl;
    private int progress;
    private boolean singleMedia;
    private boolean isDownloadCompleted;
    /**
     * Boxed, so null is allowed. The cursor only sends a real value when this is non-null.
     */
    private Double duration;

    /**
     * Defaults to 0 when never set. The cursor stores it as property id 21.
     */
    private int groupDownloadId = 0;

    private String downloadRequestEventPojo;

    /**
     * Changes here are saved by the cursor but are not announced to bound views.
     */
    private int totalDownloadMediaCountSingleMedia;

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }

    /**
     * A no-argument constructor so the store can create instances and then fill their fields.
     */
    public DownloadParentPojo() {
    }


    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
        // Passing 0 rather than a specific field id tells listeners that every bound property may
        // have changed, so the whole layout rebinds, not just duration.
        notifyPropertyChanged(0);
    }

    public String getSeasonCount() {
        return seasonCount;
    }

    public void setSeasonCount(String seasonCount) {
        this.seasonCount = seasonCount;
        notifyPropertyChanged(0);
    }

    public String getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(String episodeCount) {
        this.episodeCount = episodeCount;
        notifyPropertyChanged(0);
    }

    public String getGenresList() {
        return genresList;
    }

    public void setGenresList(String genresList) {
        this.genresList = genresList;
        notifyPropertyChanged(0);
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
        notifyPropertyChanged(0);
    }

    /**
     * Unlike most setters in this class, this one does not notify listeners.
     */
    public void setTotalDownloadMediaCountSingleMedia(int totalDownloadMediaCountSingleMedia) {
        this.totalDownloadMediaCountSingleMedia = totalDownloadMediaCountSingleMedia;
    }

    public int getTotalDownloadMediaCountSingleMedia() {
        return totalDownloadMediaCountSingleMedia;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setSingleMedia(boolean singleMedia) {
        // Assigns silently, with no change notification.
        this.singleMedia = singleMedia;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
        notifyPropertyChanged(0);
    }

    public String getParentLandscapePosterUrl() {
        return parentLandscapePosterUrl;
    }

    public void setParentLandscapePosterUrl(String parentLandscapePosterUrl) {
        this.parentLandscapePosterUrl = parentLandscapePosterUrl;
        notifyPropertyChanged(0);
    }

    public String getParentPortraitPosterUrl() {
        return parentPortraitPosterUrl;
    }

    public void setParentPortraitPosterUrl(String parentPortraitPosterUrl) {
        this.parentPortraitPosterUrl = parentPortraitPosterUrl;
        notifyPropertyChanged(0);
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
        notifyPropertyChanged(0);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(0);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        // This setter also runs inside the cursor's put, so saving the entity notifies any bound
        // views.
        notifyPropertyChanged(0);
    }

    public boolean isDownloadCompleted() {
        return isDownloadCompleted;
    }

    public void setDownloadCompleted(boolean downloadCompleted) {
        isDownloadCompleted = downloadCompleted;
        notifyPropertyChanged(0);
    }

    public int getGroupDownloadId() {
        return groupDownloadId;
    }

    public void setGroupDownloadId(int groupDownloadId) {
        // Assigns silently, so bound views are not told about a new group id.
        this.groupDownloadId = groupDownloadId;
    }
}
