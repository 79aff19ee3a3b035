/*
 * Observable holder for what a poster or media details screen binds to: titles, ids, credits,
 * genres, languages, subtitles, duration, and episode and season numbers. Some setters call
 * notifyPropertyChanged(0) and others only store the value, so a change made through a
 * non-notifying setter reaches bound views only after a notifying setter runs. The genre list is
 * reached through two accessor pairs that share one field.
 */
package com.lansavan.app.commonUtils.dataBindingUtils.models;

import androidx.databinding.BaseObservable;

import com.lansavan.app.nui.commonPojos.media.Genre;
import com.lansavan.app.nui.commonPojos.media.MultiLanguage;
import com.lansavan.app.nui.commonPojos.media.Subtitle;

import java.util.List;

// notifyPropertyChanged(0) refreshes every bound property
public class DataBindingPosterActivityPojo extends BaseObservable {

    String landScapePosterId;
    String title,cast,director,year,currentVideoId;
    String episodId;
    String storyLine;
    List<Genre> genreList;
    String mediaUrl;
    String episodeTitle,currentSelectedLanguage;

    /**
     * Episode and season numbers are primitive ints and read 0 until they are set.
     */
    int episodeNumber,seasonNumber;
    String trailerUrl;
    List<Subtitle> subtitleArrayList;

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    /**
     * Does not notify, so a new portrait poster id shows only after a notifying setter has run.
     */
    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    String portraitPosterId;

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
    }

    String parentMediaTitle;

    public String getEpisodId() {
        return episodId;
    }

    public void setEpisodId(String episodId) {
        this.episodId = episodId;
    }


    /**
     * Writes the same field as setGeners but without notifying; use setGeners when bound views
     * must refresh.
     */
    public void setGenreList(List<Genre> genreList){
        this.genreList = genreList;
    }
    public List<Genre> getGenreList(){
        return genreList;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    /**
     * The language list, subtitle list, episode fields, parent id and title, trailer URL and
     * episode id are all set without notification.
     */
    public List<MultiLanguage> getMultiLanguageList() {
        return multiLanguageList;
    }

    public void setMultiLanguageList(List<MultiLanguage> multiLanguageList) {
        this.multiLanguageList = multiLanguageList;
    }

    List<MultiLanguage> multiLanguageList;

    public String getCurrentSelectedLanguage() {
        return currentSelectedLanguage;
    }

    /**
     * Notifies bound views, so a language switch redraws the screen at once.
     */
    public void setCurrentSelectedLanguage(String currentSelectedLanguage) {
        this.currentSelectedLanguage = currentSelectedLanguage;
        notifyPropertyChanged(0);
    }

    public List<Subtitle> getSubtitleArrayList() {
        return subtitleArrayList;
    }

    public void setSubtitleArrayList(List<Subtitle> subtitleArrayList) {
        this.subtitleArrayList = subtitleArrayList;
    }

    String currentMediaId,parentMediaId;
    /**
     * The duration is a boxed Double and stays null until it is set, so unboxing getDuration into
     * a double before then throws a NullPointerException.
     */
    Double duration;

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
        notifyPropertyChanged(0);
    }

    public String getCurrentVideoId() {
        return currentVideoId;
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
        notifyPropertyChanged(0);
    }

    public String getCurrentMediaId() {
        return currentMediaId;
    }

    public void setCurrentMediaId(String currentMediaId) {
        this.currentMediaId = currentMediaId;
        notifyPropertyChanged(0);
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    /**
     * Stores the parent id without notifying, unlike setCurrentMediaId.
     */
    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
        notifyPropertyChanged(0);
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
        notifyPropertyChanged(0);
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
        notifyPropertyChanged(0);
    }

    public String getStoryLine() {
        return storyLine;
    }

    public void setStoryLine(String storyLine) {
        this.storyLine = storyLine;
        notifyPropertyChanged(0);
    }

    /**
     * Returns the same list as getGenreList; only the setters differ, in whether they notify.
     */
    public List<Genre> getGeners() {
        return genreList;
    }

    public void setGeners(List<Genre> genreList) {
        this.genreList = genreList;
        notifyPropertyChanged(0);
    }



    public String getLandScapePosterId() {
        return landScapePosterId;
    }

    public void setLandScapePosterId(String landScapePosterId) {
        this.landScapePosterId = landScapePosterId;
        notifyPropertyChanged(0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(0);

    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        notifyPropertyChanged(0);
    }


}
