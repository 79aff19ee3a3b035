package com.lansavan.app.nui.commonPojos.media;

/**
 * One audio language of a video: its display name and the media file for that language.
 */
public class MultiLanguage {

    private String languageName;
    private String mediaFileUrl;

    public String getLanguageName() {
        return languageName;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }
}
