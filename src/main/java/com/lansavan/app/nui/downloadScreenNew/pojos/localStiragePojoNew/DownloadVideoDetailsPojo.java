/*
 * Holds the details of one downloaded video for data binding. Each setter except setCensorRating
 * stores its value and then notifies observers, so bound views refresh on every change. Download
 * state starts as not done with progress 0.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

public class DownloadVideoDetailsPojo  extends androidx.databinding.BaseObservable {

    private Long id;
    private  String movieDetails;
    private  String downloadedVideoUrl;
    private  String landScapeImageUrl;
    private  String potraitImageUrl;
    private double duration ;
    private boolean isDownloadedDone=false;
    private int progress =0;
    private String censorRating;


    public String getCensorRating() {
        return censorRating;
    }

    /**
     * This setter sends no change notice, so a view bound to the rating updates only when another
     * setter fires or the binding is rebuilt.
     */
    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    /**
     * Returns the same field as isDownloadedDone, so both getters always agree.
     */
    public boolean getDownloadedDone() {
        return isDownloadedDone;
    }

    public boolean isDownloadedDone() {
        return isDownloadedDone;
    }

    public void setDownloadedDone(boolean downloadedDone) {
        isDownloadedDone = downloadedDone;
        // field id 0 refreshes every bound property
        notifyPropertyChanged(0);
    }

    /**
     * Notifies with 0 as well, so changing only the id still refreshes every bound view.
     */
    public void setId(Long id) {
        this.id = id;
        notifyPropertyChanged(0);
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
        notifyPropertyChanged(0);
    }

    public Long getId() {
        return id;
    }

    public String getMovieDetails() {
        return movieDetails;
    }

    public void setMovieDetails(String movieDetails) {
        this.movieDetails = movieDetails;
        notifyPropertyChanged(0);
    }

    public String getDownloadedVideoUrl() {
        return downloadedVideoUrl;
    }

    public void setDownloadedVideoUrl(String downloadedVideoUrl) {
        this.downloadedVideoUrl = downloadedVideoUrl;
        notifyPropertyChanged(0);
    }

    public String getPotraitImageUrl() {
        return potraitImageUrl;
    }

    public void setPotraitImageUrl(String potraitImageUrl) {
        this.potraitImageUrl = potraitImageUrl;
        notifyPropertyChanged(0);
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
        notifyPropertyChanged(0);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(0);
    }
}
