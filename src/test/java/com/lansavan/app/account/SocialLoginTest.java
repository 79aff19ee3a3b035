package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.server.State;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** Signing up and in with Google or Facebook from the registration form. */
public class SocialLoginTest extends AppTest {

    private AppDriver openRegistration() {
        AppDriver app = launchHome();
        app.tap("ivMoreTab").tap("Login");
        return app.waitFor("the registration form", () -> app.find("cardGoogle") != null, 15000);
    }

    /** The account the Google account picker hands back (GoogleSignInAccount's own JSON form). */
    private static GoogleSignInAccount googleAccount(String id, String email, String name) throws Exception {
        JSONObject json = new JSONObject().put("id", id).put("email", email).put("displayName", name)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id).put("grantedScopes", new org.json.JSONArray(Arrays.asList("email", "profile")));
        return GoogleSignInAccount.zaa(json.toString());
    }

    private static void waitForSignedInMoreTab(AppDriver app) {
        app.waitFor("the More tab of the signed-in user", () -> app.find("tvFullNameMoreS") != null, 15000);
    }

    @Test
    public void googleAccountRegistersAtTheServerAndSignsIn() throws Exception {
        AppDriver app = openRegistration();
        SignInHubActivity.setNextAccount(googleAccount("g-1001", "ravi@example.org", "Ravi Kumar"));
        app.tap("cardGoogle");
        waitForSignedInMoreTab(app);

        assertEquals("Ravi Kumar", ((TextView) app.require("tvFullNameMoreS")).getText().toString());
        State.User user = state().user("ravi@example.org");
        assertEquals("GOOGLE", user.authServiceProvider);
        assertTrue(AppUtils.isLoggedIn(app.activity()));
    }

    @Test
    public void facebookAccountRegistersAtTheServerAndSignsIn() throws Exception {
        AppDriver app = openRegistration();
        AccessToken token = new AccessToken("fb-token-1", "app", "fb-1001", Collections.singleton("email"),
                null, null, null, null, null, null);
        LoginManager.setNextLoginResult(new LoginResult(token, new HashSet<>(Arrays.asList("email", "public_profile")), new HashSet<>()));
        GraphRequest.setMeResponse("fb-token-1", new JSONObject()
                .put("id", "fb-1001").put("name", "Meera Das").put("email", "meera@example.org"));
        state().linkSocialToken("fb-token-1", "fb-1001");
        app.tap("cardFacebook");
        waitForSignedInMoreTab(app);

        assertEquals("Meera Das", ((TextView) app.require("tvFullNameMoreS")).getText().toString());
        assertEquals("FACEBOOK", state().user("meera@example.org").authServiceProvider);
        assertTrue(AppUtils.isLoggedIn(app.activity()));
    }

    /** No Google account chosen, then a Google account whose email already has a password account. */
    @Test
    public void cancelledOrTakenSocialSignInLeavesTheUserSignedOut() throws Exception {
        AppDriver app = openRegistration();
        app.tap("cardGoogle").settle(1000);
        assertEquals("LoginOrRegistrationActivityNew", app.activity().getClass().getSimpleName());
        assertTrue(app.require("btnRegister").isShown());

        SignInHubActivity.setNextAccount(googleAccount("g-2002", DEMO_EMAIL, "Someone Else"));
        app.tap("cardGoogle");
        app.waitFor("the account-taken message", () -> "You already have an account with us using another provider"
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);
        app.waitFor("the registration form again", () -> app.activity().getClass().getSimpleName()
                .equals("LoginOrRegistrationActivityNew"), 15000);
        assertEquals("LANSAVAN", state().user(DEMO_EMAIL).authServiceProvider);
        assertTrue(!AppUtils.isLoggedIn(app.activity()));
    }
}
