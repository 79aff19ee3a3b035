package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;

import org.junit.Test;

/** Logging out from the More tab. */
public class LogoutTest extends AppTest {

    @Test
    public void logoutClearsTheSessionAndMoreTabOffersLoginAgain() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        String token = OAuthUtils.getToken(app()).getAccessToken();
        AppDriver app = launchHome();
        app.tap("ivMoreTab");

        app.tap("rlLogout").tap("btnCancel");
        assertNotNull("cancel keeps the user signed in", app.find("tvFullNameMoreS"));
        assertTrue(AppUtils.isLoggedIn(app.activity()));

        app.tap("rlLogout").tap("btnApply");
        app.waitFor("the signed-out home screen", () -> !AppUtils.isLoggedIn(app.activity()), 15000);
        app.settle(500).tap("ivMoreTab");

        assertNotNull(app.find("tvLoginHint"));
        assertNull(app.find("tvFullNameMoreS"));
        assertNull(OAuthUtils.getToken(app()));
        assertEquals("", AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app()));
        assertEquals("the server revoked the token", 401, status(ApiUrls.currentUserDetailsUrl, token));
    }

    /** A stored session past its expires_in counts as signed out (Token.isExpired, AppUtils.isLoggedIn). */
    @Test
    public void expiredSessionShowsTheSignedOutMoreTab() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        com.google.gson.JsonObject token = com.google.gson.JsonParser.parseString(
                AppUtils.getPreference(ApiUrls.tokenHeaderName, "", app())).getAsJsonObject();
        token.addProperty("issuedAt", System.currentTimeMillis() - (token.get("expires_in").getAsLong() + 60) * 1000);
        AppUtils.savePreference(ApiUrls.tokenHeaderName, token.toString(), app());

        AppDriver app = launchHome();
        app.tap("ivMoreTab");
        assertNotNull(app.find("tvLoginHint"));
        assertNull(app.find("tvFullNameMoreS"));
    }

    private static int status(String url, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestProperty("authorization", "bearer " + token);
        return c.getResponseCode();
    }
}
