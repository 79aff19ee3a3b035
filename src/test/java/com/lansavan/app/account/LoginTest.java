package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the More tab through the login screen. */
public class LoginTest extends AppTest {

    /** Home, More tab, its Login option (the registration form), then "Login now". */
    static AppDriver openLoginForm(AppDriver app) {
        app.tap("ivMoreTab").tap("Login");
        app.waitFor("the login/registration screen", () -> app.find("btnRegister") != null, 15000);
        return app.tap("tvBottomMainText");
    }

    @Test
    public void loginStoresTokenAndUserAndMoreTabShowsTheUser() {
        AppDriver app = openLoginForm(launchHome());
        app.type("etUsername", DEMO_EMAIL).type("etPassword", DEMO_PASSWORD).tap("btnLogin");
        app.waitFor("the More tab of the signed-in user", () -> app.find("tvFullNameMoreS") != null, 15000);

        assertEquals("HomeScreenNewActivity", app.activity().getClass().getSimpleName());
        assertEquals("Demo Viewer", ((android.widget.TextView) app.require("tvFullNameMoreS")).getText().toString());
        assertNotNull(OAuthUtils.getToken(app()));
        assertTrue(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app()).contains(DEMO_EMAIL));
        assertTrue(AppUtils.isLoggedIn(app.activity()));
    }

    /** Empty fields, a wrong password (the spinner stops) and an unknown user. */
    @Test
    public void refusedLoginsShowTheirErrorAndGiveTheFormBack() {
        AppDriver app = openLoginForm(launchHome());
        this.app = app;

        app.type("etUsername", DEMO_EMAIL).tap("btnLogin");
        assertFalse(error("inpLoginUserName").isErrorEnabled());
        assertEquals("Required", error("inpLoginPassword").getError().toString());

        app.type("etPassword", "wrong-password").tap("btnLogin");
        app.waitFor("the wrong-password message", () -> "Kindly check your username or password"
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);
        assertTrue("the spinner gave the form back", app.require("btnLogin").isShown());
        assertEquals("", AppUtils.getPreference(ApiUrls.tokenHeaderName, "", app()));

        app.type("etUsername", "9999900000").type("etPassword", DEMO_PASSWORD).tap("btnLogin");
        app.waitFor("the unknown-user error", () -> error("inpLoginUserName").getError() != null, 15000);
        assertEquals("This mobile number is not registered", error("inpLoginUserName").getError().toString());
        assertTrue(app.require("btnLogin").isShown());
        assertEquals("LoginOrRegistrationActivityNew", app.activity().getClass().getSimpleName());
    }

    private AppDriver app;

    private TextInputLayout error(String id) {
        return (TextInputLayout) app.require(id);
    }
}
