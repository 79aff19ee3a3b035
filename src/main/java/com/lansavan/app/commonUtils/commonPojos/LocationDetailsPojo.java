package com.lansavan.app.commonUtils.commonPojos;

/**
 * The user's location as the location details endpoint reports it. stateCode is a two-letter
 * Indian state code such as "MH", or "NA" outside India.
 */
public class LocationDetailsPojo {

    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }
}
