package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;

import org.junit.Test;

/** Asking for a password reset from the login form. */
public class ForgotPasswordTest extends AppTest {

    private AppDriver openForgotPassword() {
        AppDriver app = LoginTest.openLoginForm(launchHome());
        app.tap("btnForgotPassword");
        return app.waitFor("the forgot-password screen", () -> app.find("btngetOtp") != null, 15000);
    }

    @Test
    public void resetLinkIsSentForARegisteredEmail() {
        AppDriver app = openForgotPassword();
        app.type("etEmailId", DEMO_EMAIL).tap("btngetOtp");
        app.waitFor("the confirmation", () -> app.find("tvConfirmmsg") != null, 15000);

        assertEquals("Password reset link sent to your email ID",
                ((TextView) app.require("tvConfirmmsg")).getText().toString());
        assertEquals(java.util.List.of(DEMO_EMAIL), state().passwordResets());
        app.tap("btnCLoseWindow");
        assertEquals("LoginOrRegistrationActivityNew", app.activity().getClass().getSimpleName());
    }

    /** An empty field, then an email with no account. */
    @Test
    public void emptyOrUnknownLoginIsRefusedOnTheField() {
        AppDriver app = openForgotPassword();
        app.tap("btngetOtp");
        assertEquals("Required", String.valueOf(((TextInputLayout) app.require("inpRegEmailId")).getError()));

        app.type("etEmailId", "nobody@example.org").tap("btngetOtp");
        app.waitFor("the unknown-email error", () -> ((TextInputLayout) app.require("inpRegEmailId")).getError() != null, 15000);
        assertEquals("Email ID not exist.", ((TextInputLayout) app.require("inpRegEmailId")).getError().toString());
        assertTrue(state().passwordResets().isEmpty());
        assertTrue(app.require("btngetOtp").isShown());
    }
}
