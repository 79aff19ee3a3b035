package com.lansavan.app.nui.commonPojos.media;

import java.util.List;

/**
 * The playable part of an episode. durationMinutes is boxed, like in MediaContent.
 */
public class Video {

    private String videoId;
    private String title;
    private String description;
    private String cast;
    private String director;
    private String censorRating;
    private Double durationMinutes;
    private String landscapePosterId;
    private String portraitPosterId;
    private String mediaFileUrl;
    private List<MultiLanguage> multiLanguage;
    private List<Subtitle> subtitles;

    public String getCast() {
        return cast;
    }

    public String getCensorRating() {
        return censorRating;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public Double getDurationMinutes() {
        return durationMinutes;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public List<MultiLanguage> getMultiLanguage() {
        return multiLanguage;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
