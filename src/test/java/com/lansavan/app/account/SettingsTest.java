package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuth2Client;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings screen of a signed-in user, opened from the More tab. */
public class SettingsTest extends AppTest {

    private AppDriver openSettings() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        app.tap("ivMoreTab").tap("rlAppSettings");
        return app.waitFor("the settings screen", () -> app.find("tvUserFullName") != null, 15000);
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.require(id)).getText().toString();
    }

    private static void waitForToast(AppDriver app, String text) {
        app.waitFor("the message \"" + text + "\"", () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);
    }

    @Test
    public void newFullNameIsSavedAtTheServerAndShownOnTheMoreTab() throws Exception {
        AppDriver app = openSettings();
        app.tap("rlAcountDetails").type("etFullNameAppS", "Demo Renamed").tap("btnUpdate");
        waitForToast(app, "Your profile has been successfully updated");

        assertEquals("Demo Renamed", state().user(DEMO_EMAIL).fullName);
        assertEquals("Demo Renamed", text(app, "tvUserFullName"));
        app.tap("imgBackButon");
        app.waitFor("the More tab", () -> app.find("tvFullNameMoreS") != null, 15000);
        assertEquals("Demo Renamed", text(app, "tvFullNameMoreS"));
    }

    @Test
    public void pickedAndCroppedAvatarIsUploadedAndSetOnTheProfile() throws Exception {
        AppDriver app = openSettings();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("btnChangeAvatar").tap("optionGallary");

        // The gallery (another app) hands back the picture the user chose; the uCrop stand-in crops it.
        Uri picked = Uri.fromFile(new File("stubs/server/data/files/img-t01-p.png").getAbsoluteFile());
        shadowOf(app.activity()).callOnActivityResult(102, Activity.RESULT_OK, new Intent().setData(picked));
        waitForToast(app, "Your profile has been successfully updated");

        String fileId = state().user(DEMO_EMAIL).profileImageId;
        assertNotNull(fileId);
        assertTrue(fileId.startsWith("upl-"));
        assertTrue(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app()).contains(fileId));
    }

    @Test
    public void passwordIsChangedAfterConfirmation() throws Exception {
        AppDriver app = openSettings();
        app.tap("rlChnagePasswordApp").type("etCurrentPassword", DEMO_PASSWORD)
                .type("etNewPassword", "newpass1").type("etConfNewPassword", "newpass1").tap("btnChangePassword");
        app.tap("btnApply");
        waitForToast(app, "Your password has been changed successfully");

        app.waitFor("settings to close", () -> !app.activity().getClass().getSimpleName().equals("AppSettingActivityNew"), 15000);
        assertNotNull(new OAuth2Client(DEMO_EMAIL, "newpass1", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://auth.example/rst").getAccessToken());
        assertNull(new OAuth2Client(DEMO_EMAIL, DEMO_PASSWORD, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://auth.example/rst").getAccessToken());
    }

    /** The app-lock switch sets a PIN through the lock screen; the notification switch is kept. */
    @Test
    public void appLockAndNotificationSwitchesAreKept() throws Exception {
        AppDriver app = openSettings();
        app.tap("switchNotification");
        assertEquals("false", AppUtils.getPreference(ApiUrls.notificationSwitchKey, "true", app()));

        app.tap("switchAppLock");
        app.waitFor("the lock screen", () -> app.activity().getClass().getSimpleName().equals("AppLockActivity"), 15000);
        for (String digit : "24682468".split("")) app.tap(digit);
        app.waitFor("settings again", () -> app.activity().getClass().getSimpleName().equals("AppSettingActivityNew"), 15000);

        assertTrue(((CompoundButton) app.require("switchAppLock")).isChecked());
        assertEquals("true", AppUtils.getPreference("IS_APP_LOCK_ENABLE", "", app()));
        assertEquals("2468", AppUtils.getPreference("APP_LOCK_PIN", "", app()));
        assertFalse(((CompoundButton) app.require("switchNotification")).isChecked());
    }

    /** The language chosen from Settings reaches the home screen, which is made again in it. */
    @Test
    public void languageChosenInSettingsReachesHome() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        Activity home = app.activity();
        app.tap("ivMoreTab").tap("rlAppSettings").tap("btnChangeLanguage");
        app.tap("हिंदी / Hindi").tap("btnSubmit");
        app.waitFor("home again", () -> app.activity().getClass().getSimpleName().equals("HomeScreenNewActivity"), 15000);

        assertEquals("hi", AppUtils.getPreference("currentLanguageCode", "", app()));
        assertNotSame("home was made again", home, app.activity());
        assertEquals("hi", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void tvCodeLinksTheTvToTheAccount() throws Exception {
        String code = state().newTvCode();
        AppDriver app = openSettings();
        app.tap("rlLoginToFireTv").type("etLoginToFireTv", code).tap("btnLoginToFireTv");
        waitForToast(app, "Successfully Logged in to Fire Tv");

        assertEquals(state().user(DEMO_EMAIL).id, state().tvCodeUser(code));
        assertEquals("", text(app, "etLoginToFireTv"));
    }

    /** An empty name, a wrong current password and a TV code that is not live. */
    @Test
    public void refusedChangesShowTheirErrorAndChangeNothing() throws Exception {
        AppDriver app = openSettings();
        app.tap("rlAcountDetails").type("etFullNameAppS", "").tap("btnUpdate");
        assertEquals("Name should not be empty", String.valueOf(((TextInputLayout) app.require("inpFullnameAppS")).getError()));

        app.tap("rlChnagePasswordApp").type("etCurrentPassword", "not-my-password")
                .type("etNewPassword", "newpass1").type("etConfNewPassword", "newpass1").tap("btnChangePassword");
        app.tap("btnApply");
        waitForToast(app, "Old password is not matching");
        assertEquals("", text(app, "etCurrentPassword"));

        app.tap("rlLoginToFireTv").type("etLoginToFireTv", "000000").tap("btnLoginToFireTv");
        app.waitFor("the expired-code error", () -> ((TextInputLayout) app.require("inpLoginToFireTv")).getError() != null, 15000);
        assertEquals("OTP expired", ((TextInputLayout) app.require("inpLoginToFireTv")).getError().toString());

        assertEquals("Demo Viewer", state().user(DEMO_EMAIL).fullName);
        assertNotNull(new OAuth2Client(DEMO_EMAIL, DEMO_PASSWORD, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://auth.example/rst").getAccessToken());
        assertEquals("AppSettingActivityNew", app.activity().getClass().getSimpleName());
    }
}
