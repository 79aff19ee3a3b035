/*
 * Describes one episode through an id, its number, a creation timestamp kept as a string, and a
 * Video object, all set and read through plain accessors with no checks.
 */
package com.lansavan.app.nui.commonPojos.media;

public class Episode {

    private String createdAt;
    private String episodeId;
    /**
     * Boxed Integer, so the number is null until set, and unboxing it to int in a caller would
     * then throw NullPointerException.
     */
    private Integer episodeNumber;
    private Video video;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public Video getVideo() {
        return video;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
