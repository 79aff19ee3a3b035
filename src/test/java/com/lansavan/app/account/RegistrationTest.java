package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering with a mobile number and its OTP from the More tab. */
public class RegistrationTest extends AppTest {

    private static final String MOBILE = "9876512345";

    /** Home, More tab, its Login option, which opens on the registration form. */
    private AppDriver openRegistration() {
        AppDriver app = launchHome();
        app.tap("ivMoreTab").tap("Login");
        return app.waitFor("the registration form", () -> app.find("btnRegister") != null, 15000);
    }

    private static void fill(AppDriver app, String name, String login, String password, String confirm) {
        app.type("etFullname", name).type("etEmailAddress", login)
                .type("etPassword", password).type("etConfirmPassword", confirm);
    }

    @Test
    public void registerWithMobileAndOtpLogsTheNewUserIn() {
        AppDriver app = openRegistration();
        fill(app, "Asha Rao", MOBILE, "secret12", "secret12");
        app.tap("cbAcceptTermsnadConditions").tap("btnRegister");
        app.waitFor("the OTP dialog", () -> app.find("etOtp") != null, 15000);

        String otp = state().lastOtp(MOBILE);
        assertNotNull(otp);
        app.type("etOtp", otp).tap("btnApply");
        app.waitFor("the More tab of the new user", () -> app.find("tvFullNameMoreS") != null, 15000);

        assertEquals("Asha Rao", ((TextView) app.require("tvFullNameMoreS")).getText().toString());
        assertEquals(MOBILE, ((TextView) app.require("tvEmailId")).getText().toString());
        State.User user = state().user(MOBILE);
        assertEquals("Asha Rao", user.fullName);
        assertEquals("LANSAVAN", user.authServiceProvider);
        assertTrue(AppUtils.isLoggedIn(app.activity()));
    }

    /** Passwords that differ, a wrong OTP, then a mobile number that already has an account. */
    @Test
    public void refusedRegistrationsShowTheirErrorAndCreateNoAccount() {
        AppDriver app = openRegistration();
        fill(app, "Asha Rao", MOBILE, "secret12", "secret13");
        app.tap("cbAcceptTermsnadConditions").tap("btnRegister");
        assertEquals("Password and confirm password do not match",
                String.valueOf(((TextInputLayout) app.require("inpConfPassNew")).getError()));
        assertNull(state().lastOtp(MOBILE));

        app.type("etConfirmPassword", "secret12").tap("btnRegister");
        app.waitFor("the OTP dialog", () -> app.find("etOtp") != null, 15000);
        String wrong = state().lastOtp(MOBILE).equals("1111") ? "2222" : "1111";
        app.type("etOtp", wrong).tap("btnApply");
        app.waitFor("the invalid-OTP message", () -> "The OTP you've entered is invalid"
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);
        assertNotNull("the dialog stays for another try", app.find("etOtp"));
        assertNull(state().user(MOBILE));
        app.tap("btnCancel");
        assertTrue(app.require("btnRegister").isShown());

        app.type("etEmailAddress", DEMO_MOBILE).tap("btnRegister");
        app.waitFor("the number-taken error", () -> ((TextInputLayout) app.require("inpEmailNew")).getError() != null, 15000);
        assertEquals("Mobile number already used", ((TextInputLayout) app.require("inpEmailNew")).getError().toString());
        assertTrue(app.require("btnRegister").isShown());
        assertEquals("LoginOrRegistrationActivityNew", app.activity().getClass().getSimpleName());
    }
}
