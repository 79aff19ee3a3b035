/*
 * Observable model for one slider item: title, genre text, media id, a rating label and an A-rated
 * flag. The title, genre and media id setters notify bound views. The rating text and flag setters
 * only store their values, so those values appear only after a notifying setter runs.
 */
package com.lansavan.app.commonUtils.dataBindingUtils.models;

import androidx.databinding.BaseObservable;

// notifyPropertyChanged(0) refreshes every bound property
public class DataBindingSliderPojo extends BaseObservable {

    private String title,ratedText,mediaId,gerners;
    private boolean isARated;

    public String getGerners() {
        return gerners;
    }

    public void setGerners(String gerners) {
        this.gerners = gerners;
        notifyPropertyChanged(0);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        notifyPropertyChanged(0);
    }

    /**
     * Set the rating text and the flag before calling a notifying setter if the view must show
     * them right away.
     */
    public void setRatedText(String ratedText) {
        this.ratedText = ratedText;
    }

    public String getRatedText() {
        return ratedText;
    }

    public boolean isARated() {
        return isARated;
    }

    public void setARated(boolean ARated) {
        isARated = ARated;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(0);

    }

}
