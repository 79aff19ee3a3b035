package com.lansavan.app.commonUtils.forceUpdateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "android" block of the version JSON. latest and minimum are version codes as text; enabled
 * false means the service is down for maintenance, with downMsg as the message; url is where the
 * update is.
 */
public class Android {

    @Expose
    @SerializedName("latest")
    private String latest;
    @Expose
    @SerializedName("minimum")
    private String minimum;
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("downMsg")
    private String downMsg;

    public String getDownMsg() {
        return downMsg;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLatest() {
        return latest;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getUrl() {
        return url;
    }
}
