/*
 * A Gson model for global ad settings. Each of the four fields is read from the JSON key of the
 * same name through @SerializedName and is marked @Expose, so a Gson instance that only handles
 * exposed fields still maps them. The getters and setters pass values through unchanged.
 */
package com.lansavan.app.nui.posterActivityNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalAdsPojo {

    @Expose
    @SerializedName("defaultZoneId")
    private String defaultZoneId;

    /**
     * This is a boxed Integer, so a missing key leaves it null rather than zero, and callers must
     * check it before unboxing.
     */
    @Expose
    @SerializedName("noAdZoneId")
    private Integer noAdZoneId;

    @Expose
    @SerializedName("vastBaseURL")
    private String vastBaseURL;

    /**
     * This is a boxed Boolean, so an absent key gives null, which is neither true nor false.
     */
    @Expose
    @SerializedName("vastServerEnabled")
    private Boolean vastServerEnabled;

    public String getDefaultZoneId() {
        return defaultZoneId;
    }

    public Integer getNoAdZoneId() {
        return noAdZoneId;
    }

    public String getVastBaseURL() {
        return vastBaseURL;
    }

    public Boolean getVastServerEnabled() {
        return vastServerEnabled;
    }

    public void setDefaultZoneId(String defaultZoneId) {
        this.defaultZoneId = defaultZoneId;
    }

    public void setNoAdZoneId(Integer noAdZoneId) {
        this.noAdZoneId = noAdZoneId;
    }

    public void setVastBaseURL(String vastBaseURL) {
        this.vastBaseURL = vastBaseURL;
    }

    public void setVastServerEnabled(Boolean vastServerEnabled) {
        this.vastServerEnabled = vastServerEnabled;
    }
}
