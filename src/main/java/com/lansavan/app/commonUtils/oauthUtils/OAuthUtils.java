package com.lansavan.app.commonUtils.oauthUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;

/**
 * Keeps the OAuth token as JSON in the preference ApiUrls.tokenHeaderName, the key that
 * AppUtils.clearUserData blanks on logout.
 */
public class OAuthUtils {

    public static void saveToken(Context context, Token token) {
        AppUtils.savePreference(ApiUrls.tokenHeaderName, new Gson().toJson(token), context);
    }

    /**
     * Returns null when no token is stored or the stored value is blank.
     */
    public static Token getToken(Context context) {
        String tokenJson = AppUtils.getPreference(ApiUrls.tokenHeaderName, "", context);
        if (tokenJson.trim().length() == 0) {
            return null;
        }
        return new Gson().fromJson(tokenJson, Token.class);
    }
}
