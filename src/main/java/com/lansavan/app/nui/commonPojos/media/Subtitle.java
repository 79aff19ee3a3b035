/*
 * Describes one subtitle track through three strings: a language label, a source language and the
 * id of its subtitle file, each set and read without checks.
 */
package com.lansavan.app.nui.commonPojos.media;

public class Subtitle {

    private String languageLabel;
    private String sourceLanguage;
    /**
     * Holds an id string rather than the subtitle text itself, so reading the subtitles needs a
     * lookup by this id.
     */
    private String subtitleFileId;

    public String getLanguageLabel() {
        return languageLabel;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getSubtitleFileId() {
        return subtitleFileId;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setSubtitleFileId(String subtitleFileId) {
        this.subtitleFileId = subtitleFileId;
    }
}
