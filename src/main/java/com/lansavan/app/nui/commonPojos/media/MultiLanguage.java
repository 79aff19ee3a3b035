package com.lansavan.app.nui.commonPojos.media;

/**
 * One audio language of a video: its display name, its code and the media file for that language.
 */
public class MultiLanguage {

    private String languageName;
    private String languageCode;
    private String mediaFileUrl;

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }
}
