// Stand-in for the Facebook SDK's com.facebook.AccessTokenSource: where a token came from.
package com.facebook;

public enum AccessTokenSource {
    NONE,
    FACEBOOK_APPLICATION_WEB,
    WEB_VIEW,
    TEST_USER
}
