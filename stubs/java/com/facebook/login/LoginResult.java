// Stand-in for the Facebook SDK's com.facebook.login.LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions != null ? new HashSet<>(recentlyGrantedPermissions) : new HashSet<>();
        this.recentlyDeniedPermissions = recentlyDeniedPermissions != null ? new HashSet<>(recentlyDeniedPermissions) : new HashSet<>();
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return Collections.unmodifiableSet(recentlyGrantedPermissions);
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return Collections.unmodifiableSet(recentlyDeniedPermissions);
    }
}
