package com.lansavan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The app lock: a PIN set from the home screen's banner, asked for at start. */
public class AppLockTest extends AppTest {

    private static void typePin(AppDriver app, String pin) {
        for (String digit : pin.split("")) app.tap(digit);
    }

    private static String screenName(AppDriver app) {
        return app.activity().getClass().getSimpleName();
    }

    /** A later start of the app with a PIN stored from an earlier one. */
    private AppDriver startLocked(String pin) {
        AppUtils.savePreference("IS_App_Lunch_First_Time", "false", app());
        AppUtils.savePreference("IS_APP_LOCK_ENABLE", "true", app());
        AppUtils.savePreference("APP_LOCK_PIN", pin, app());
        AppDriver app = AppDriver.launch();
        return app.waitFor("the lock screen", () -> screenName(app).equals("AppLockActivity"), 15000);
    }

    @Test
    public void pinSetFromTheBannerIsAskedForAtTheNextStart() {
        AppDriver app = launchHome();
        app.tap("btnSetupAppLock");
        assertEquals("Enter new PIN", ((TextView) app.require("tvTitle")).getText().toString());
        typePin(app, "1357");
        assertEquals("Re-enter new PIN", ((TextView) app.require("tvTitle")).getText().toString());
        typePin(app, "1357");
        app.waitFor("home again", () -> screenName(app).equals("HomeScreenNewActivity"), 15000);
        assertEquals("true", AppUtils.getPreference("IS_APP_LOCK_ENABLE", "", app()));

        AppDriver next = AppDriver.launch();
        next.waitFor("the lock screen", () -> screenName(next).equals("AppLockActivity"), 15000);
        assertEquals("Enter your PIN", ((TextView) next.require("tvTitle")).getText().toString());
        typePin(next, "1357");
        next.waitFor("home after unlocking", () -> screenName(next).equals("HomeScreenNewActivity"), 15000);
    }

    /** Two PINs that differ start the setup again; a wrong PIN at start is refused. */
    @Test
    public void differingOrWrongPinsAreRefused() {
        AppDriver app = launchHome();
        app.tap("btnSetupAppLock");
        typePin(app, "1357");
        typePin(app, "1358");
        assertEquals("Enter new PIN", ((TextView) app.require("tvTitle")).getText().toString());
        app.back();
        assertEquals("HomeScreenNewActivity", screenName(app));
        assertFalse(AppUtils.getPreference("IS_APP_LOCK_ENABLE", "", app()).equals("true"));

        AppDriver locked = startLocked("1357");
        typePin(locked, "1358");
        assertEquals("Invalid PIN", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("AppLockActivity", screenName(locked));
        typePin(locked, "1357");
        locked.waitFor("home after unlocking", () -> screenName(locked).equals("HomeScreenNewActivity"), 15000);
    }

    @Test
    public void forgotPinClearsTheAppsDataAfterConfirmation() {
        AppDriver app = startLocked("1357");
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        app.tap("forgotPasswordBtn").tap("btnCancel");
        assertFalse(shadowOf(am).isApplicationUserDataCleared());

        app.tap("forgotPasswordBtn").tap("btnApply");
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }
}
