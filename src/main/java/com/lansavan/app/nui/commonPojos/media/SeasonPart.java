/*
 * Links a season id and a media content id to a Video, as a plain holder whose accessors store and
 * return values unchecked.
 */
package com.lansavan.app.nui.commonPojos.media;

public class SeasonPart {

    /**
     * Both ids are free strings; nothing here checks that they refer to existing or matching
     * records.
     */
    private String mediaContentId;
    private String seasonId;
    private Video video;

    public String getMediaContentId() {
        return mediaContentId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public Video getVideo() {
        return video;
    }

    public void setMediaContentId(String mediaContentId) {
        this.mediaContentId = mediaContentId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
