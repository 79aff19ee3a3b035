/*
 * Holds one downloaded video as an ObjectBox entity: its movie id, video URL, portrait and
 * landscape image URLs, details text, censor rating, duration and a done flag, all reached through
 * plain getters and setters. DownloadedVideosPojoCursor reads these getters when it stores an
 * object and writes the assigned id back through setId.
 */
package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadedVideosPojo {

    /**
     * The id is a boxed Long and starts as null. The id getter and the cursor both treat null as
     * 0, and put replaces it with the stored id.
     */
    private Long id ;
    private String movieId ;
    private String downloadedVideoUrl;
    private String potraitImageUrl;
    private String landScapeImageUrl;
    private String movieDetails;
    private String censorRating;
    /**
     * duration is a primitive that defaults to 0.0 and can never be null, so the cursor always
     * sends it with its real property id.
     */
    private double duration ;
    /**
     * The flag starts as false, but because it is a Boolean, setIsDownloadedDone(null) is allowed.
     * In that case the cursor passes property id 0 for it.
     */
    private Boolean isDownloadedDone = false;

    public String getCensorRating() {
        return censorRating;
    }

    public String getDownloadedVideoUrl() {
        return downloadedVideoUrl;
    }

    public double getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDownloadedDone() {
        return isDownloadedDone;
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public String getMovieDetails() {
        return movieDetails;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getPotraitImageUrl() {
        return potraitImageUrl;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDownloadedVideoUrl(String downloadedVideoUrl) {
        this.downloadedVideoUrl = downloadedVideoUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDownloadedDone(Boolean isDownloadedDone) {
        this.isDownloadedDone = isDownloadedDone;
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
    }

    public void setMovieDetails(String movieDetails) {
        this.movieDetails = movieDetails;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setPotraitImageUrl(String potraitImageUrl) {
        this.potraitImageUrl = potraitImageUrl;
    }
}
