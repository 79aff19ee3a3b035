package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Posted when a username and password login got no token. statusCode is the token endpoint's HTTP
 * status (400 wrong password, 401 unknown user), or 0 when no response arrived.
 */
public class LoginFailedEventNonSocial {

    private String emailId;
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
