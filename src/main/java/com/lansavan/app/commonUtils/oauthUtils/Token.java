package com.lansavan.app.commonUtils.oauthUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OAuth access token as the token endpoint returns it. issuedAt is set by OAuth2Client when the
 * token arrives and is kept in the stored JSON, so expiry still works after a restart.
 */
public class Token {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Lifetime in seconds. A token without it never expires.
     */
    @Expose
    @SerializedName("expires_in")
    private Long expiresIn;
    @Expose
    @SerializedName("issuedAt")
    private long issuedAt;

    public String getAccessToken() {
        return accessToken;
    }

    public void setIssuedAt(long issuedAt) {
        this.issuedAt = issuedAt;
    }

    /**
     * For example a token issued at 10:00 with expires_in 3600 is expired from 11:00 on.
     */
    public boolean isExpired() {
        return expiresIn != null && System.currentTimeMillis() >= issuedAt + expiresIn * 1000L;
    }
}
