package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Posted when a social login got no token. It carries the social account's details, so the
 * account can be registered and the login tried again.
 */
public class LoginFailedEvent {

    private String emailId;
    private String password;
    private String givenName;
    private String picUrl;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPassword() {
        return password;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
