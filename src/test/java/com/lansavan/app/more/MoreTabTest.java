package com.lansavan.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.nui.appLanguageSelectionScreen.AppLanguageSelectionActivity;
import com.lansavan.app.nui.appSettingScreen.AppSettingActivityNew;
import com.lansavan.app.nui.legalScreen.LegalDetailsViewActivity;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.lansavan.app.nui.supportScreen.SupportScreenNonLoggedInUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The More tab's options for a guest, a signed-in user and a subscriber, and the legal pages it opens. */
public class MoreTabTest extends AppTest {

    private AppDriver openMore() {
        return launchHome().tap("ivMoreTab");
    }

    /** Taps an option, checks the screen it opens, and goes back to the More tab. */
    private static void opens(AppDriver app, String option, Class<? extends Activity> screen) {
        app.tap(option);
        assertEquals(option, screen, app.activity().getClass());
        app.back();
    }

    @Test
    public void guestSeesLoginPromptAndGuestOptions() {
        AppDriver app = openMore();

        assertNotNull(app.find("tvVersion"));
        assertNull(app.find("rlAppSettings"));
        assertNull(app.find("rlSubscription"));
        assertNull(app.find("rlLogout"));
        opens(app, "tvVersion", LoginOrRegistrationActivityNew.class);
        opens(app, "rlLanguage", AppLanguageSelectionActivity.class);
        opens(app, "rlSupport", SupportScreenNonLoggedInUserActivity.class);
    }

    @Test
    public void signedInUserSeesProfileAndAccountOptions() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = openMore();

        assertEquals("Demo Viewer", ((TextView) app.require("tvFullNameMoreS")).getText().toString());
        assertEquals(DEMO_MOBILE, ((TextView) app.require("tvEmailId")).getText().toString());
        assertNull("no subscription, no badge", app.find("tvPremiumBadge"));
        assertNull(app.find("tvVersion"));
        assertNull("language is changed from the settings", app.find("rlLanguage"));
        opens(app, "rlAppSettings", AppSettingActivityNew.class);
        opens(app, "rlSubscription", SubscriptionScreenActivityNew.class);
        opens(app, "rlSupport", SupportScreenActivity.class);
    }

    @Test
    public void subscribedUserSeesPremiumBadge() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = openMore();

        assertNotNull(app.find("tvPremiumBadge"));
    }

    @Test
    public void legalOptionShowsServersTextForItsType() {
        AppDriver app = openMore();
        app.tap("rlPrivacy");

        assertTrue(app.activity() instanceof LegalDetailsViewActivity);
        WebView web = (WebView) app.require("webViewLegal");
        app.waitFor("the policy text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 15000);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("We do not sell them."));
        assertFalse(page.data, page.data.contains("Refund"));
    }

    @Test
    public void aLegalPageTheServerFailsStopsLoadingAndSaysSo() {
        String url = ApiUrls.clientContentUrl;
        ApiUrls.clientContentUrl = ApiUrls.baseUrl + "/no-such-content/%s";
        try {
            AppDriver app = openMore();
            app.tap("rlPrivacy");
            String error = app().getString(R.string.something_went_wrong_please_try_again_after_some_time);
            app.waitFor("the error", () -> error.equals(ShadowToast.getTextOfLatestToast()), 15000);
            assertEquals(View.GONE, app.activity().findViewById(R.id.progressbar).getVisibility());
        } finally {
            ApiUrls.clientContentUrl = url;
        }
    }
}
