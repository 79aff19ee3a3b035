/*
 * Gson model for a JSON object with consumer, video, language, count, status, flag and file URL
 * keys. Gson fills the public fields directly using the keys named in @SerializedName, so the
 * getters and setters serve only other Java code. Every field is a reference type, so a key
 * missing from the JSON leaves its field null rather than false or zero.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadRequestPojo {

    @SerializedName("consumerId")
    @Expose
    public String consumerId;

    @SerializedName("consumerName")
    @Expose
    public String consumerName;

    /**
     * Boxed Booleans may be null, so unboxing a getter's result into boolean throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("countable")
    @Expose
    public Boolean countable;

    @SerializedName("videoId")
    @Expose
    public String videoId;

    /**
     * Kept as a String, not a number. Gson also accepts a bare JSON number here and stores its
     * text, so comparing it with userCurrentCount needs parsing both.
     */
    @SerializedName("maxCount")
    @Expose
    public String maxCount;

    @SerializedName("language")
    @Expose
    public String language;

    @SerializedName("userCurrentCount")
    @Expose
    public String userCurrentCount;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("countryBlocked")
    @Expose
    public Boolean countryBlocked;

    /**
     * Typed as Boolean despite its name, so it can hold only true, false or null, not message
     * text.
     */
    @SerializedName("message")
    @Expose
    public Boolean message;

    @SerializedName("alreadyWatched")
    @Expose
    public Boolean alreadyWatched;

    @SerializedName("fileURL")
    @Expose
    public String fileURL;

    public Boolean getAlreadyWatched() {
        return alreadyWatched;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public Boolean getCountable() {
        return countable;
    }

    public Boolean getCountryBlocked() {
        return countryBlocked;
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getLanguage() {
        return language;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public Boolean getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getUserCurrentCount() {
        return userCurrentCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAlreadyWatched(Boolean alreadyWatched) {
        this.alreadyWatched = alreadyWatched;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setCountable(Boolean countable) {
        this.countable = countable;
    }

    public void setCountryBlocked(Boolean countryBlocked) {
        this.countryBlocked = countryBlocked;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setMessage(Boolean message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCurrentCount(String userCurrentCount) {
        this.userCurrentCount = userCurrentCount;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
