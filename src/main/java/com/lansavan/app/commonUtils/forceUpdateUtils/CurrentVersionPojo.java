/*
 * Holds the Gson-mapped "android" object of the version response, which ForceUpdateChecker reads
 * its update and maintenance settings from.
 */
package com.lansavan.app.commonUtils.forceUpdateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentVersionPojo {

    @Expose
    @SerializedName("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }
}
