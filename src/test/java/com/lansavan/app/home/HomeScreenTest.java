package com.lansavan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.nui.downloadScreenNew.DownloadScreenFragment;
import com.lansavan.app.nui.homeScreenNew.fragments.HomeFragment;
import com.lansavan.app.nui.moreScreens.fragments.MoreFragment;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.searchScreenNew.fragment.SearchFragment;
import com.lansavan.app.nui.upcomingMoviesScreen.UpcomingMoviesFragment;
import com.lansavan.app.nui.viewMoreScreen.MoreLikeVideosCatagoryActivity;
import com.lansavan.app.splashScreen.Activities.SplashScreenActivity;
import com.lansavan.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen's jobs, from a user's start through the stand-in server. */
public class HomeScreenTest extends AppTest {

    /** The titles of the stand-in's four slides, in order. */
    private static final String[] SLIDES = {"The Courier", "Silent Harbour", "Festive Offer", "Deep Current"};

    @Test
    public void homeTabShowsServerSliderAndRowsAndOpensThem() {
        AppDriver app = launchHome();
        app.waitFor("the slider", () -> !text(app, "tvSliderTitle").isEmpty(), 15000);
        SliderLayout slider = (SliderLayout) app.require("sliderLayout");
        // The slides cycle by themselves; the header names the slide on show.
        app.settle(100);
        assertEquals(SLIDES[slider.getCurrentPosition()], text(app, "tvSliderTitle"));

        app.waitFor("the rows", () -> app.find("Thrillers") != null, 15000);
        RecyclerView popular = row(app, "Popular on Lansavan");
        assertEquals(13, popular.getAdapter().getItemCount()); // 12 popular titles and a load-more cell
        click(app, cell(app, popular, 1));
        assertTrue(app.activity() instanceof PosterActivity);
        assertEquals("t02", app.activity().getIntent().getStringExtra("mediaContentID"));
        app.back();

        click(app, cell(app, row(app, "Thrillers"), 12));
        assertTrue(app.activity() instanceof MoreLikeVideosCatagoryActivity);
        assertEquals("Thrillers", app.activity().getIntent().getStringExtra("catagoryName"));
        app.back();
        assertNull("Comedy has fewer than ten titles", cell(app, row(app, "Comedy"), 6));

        // The third slide is an offer page (URL type): a tap on it opens its link.
        slider.setCurrentPosition(2);
        slider.getCurrentSlider().getView().performClick();
        assertTrue(linksOpened(app).contains("https://streaming.example/offers"));
    }

    @Test
    public void continueWatchingListsTheUsersTitlesNewestFirst() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        String userId = state().user(DEMO_EMAIL).id;
        watch(userId, "t03", "v-t03", 600);
        watch(userId, "t17", "v-t17-s1-e2", 120);

        AppDriver app = launchHome();
        app.waitFor("continue watching", () -> "Continue watching".equals(text(app, "tvContinueWatchLabel")), 15000);
        RecyclerView row = (RecyclerView) app.require("rvContinueWatching");
        assertEquals(2, row.getAdapter().getItemCount());
        assertTrue(cellTitle(app, row, 0).startsWith("Hostel Diaries"));
        assertEquals("Paper Kites", cellTitle(app, row, 1));
        click(app, cell(app, row, 0));
        assertTrue(app.activity() instanceof PosterActivity);
        assertEquals("t17", app.activity().getIntent().getStringExtra("mediaContentID"));
        assertTrue(app.activity().getIntent().getBooleanExtra("continueWatching", false));
    }

    @Test
    public void aSplashLeftWithinItsSecondOpensNothingUntilTheUserIsBack() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchAndBackGoesHomeThenAsksToExit() {
        AppDriver app = launchHome();
        assertEquals("no update or maintenance dialog for the current version", 1, app.settle(500).roots().size());
        app.tap("ivSearchTab");
        assertTrue(tab(app) instanceof SearchFragment);
        app.tap("ivUpcomingTab");
        assertTrue(tab(app) instanceof UpcomingMoviesFragment);
        app.tap("ivDownloadTab");
        assertTrue(tab(app) instanceof DownloadScreenFragment);
        app.tap("ivMoreTab");
        assertTrue(tab(app) instanceof MoreFragment);

        app.back();
        assertTrue(tab(app) instanceof HomeFragment);
        app.back();
        app.require("Do you want to exit the app?");
        app.tap("btnApply");
        assertNull(app.activity());
    }

    @Test
    public void appLockBannerStaysHiddenOnlyAfterDontShowAgain() {
        AppDriver app = launchHome();
        app.tap("tvSkipBTN");
        assertNull(app.find("btnSetupAppLock"));

        app = restart(app);
        app.tap("cbAppLockDontShowAgain");
        app.tap("tvSkipBTN");

        app = restart(app);
        assertNull("the banner stays hidden", app.find("btnSetupAppLock"));
    }

    @Test
    public void notificationDialogStoresTheSwitch() {
        AppDriver app = launchHome();
        app.tap("ivNotificationOn");
        app.tap("switchNotification");
        app.tap("btnOk");
        assertEquals("false", AppUtils.getPreference(ApiUrls.notificationSwitchKey, "", app()));
        assertNull(app.find("ivNotificationOn"));

        app.tap("ivNotificationOff");
        assertFalse(((android.widget.CompoundButton) app.require("switchNotification")).isChecked());
    }

    @Test
    public void gameIconFollowsRemoteConfig() {
        AppDriver app = launchHome();
        app.require("gameOption").performClick();
        assertTrue(linksOpened(app).contains("https://games.streaming.example/"));
        app.tap("ivSearchTab");
        assertNull("the game icon is for the home tab only", app.find("gameOption"));
    }

    @Test
    public void minimumVersionAboveTheAppsForcesTheUpdate() {
        state().setAppVersion(5, 3, true);
        AppDriver app = launchHome();
        String message = app().getString(R.string.version_check_message_force_update);
        app.waitFor("the update dialog", () -> app.find(message) != null, 15000);
        assertNull("a forced update cannot be put off", app.find(app().getString(R.string.version_check_cancel)));
        app.require(app().getString(R.string.version_check_update)).performClick();
        assertTrue(linksOpened(app).contains("https://streaming.example/app"));
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void maintenanceShowsTheServersMessageAndCloses() {
        state().setAppVersion(1, 1, false);
        AppDriver app = launchHome();
        String message = "We are improving the service. Please come back shortly.";
        app.waitFor("the maintenance dialog", () -> app.find(message) != null, 15000);
        app.tap("Close app");
        assertNull(app.activity());
    }

    @Test
    public void homeStartSyncsLocationAndTheSignedInUser() throws Exception {
        State.User user = state().createUser("Asha Rao", "asha@streaming.example", "9876511111", "asha1234");
        signIn("asha@streaming.example", "asha1234");
        user.fullName = "Asha R. Rao"; // changed on the server since the sign-in
        AppDriver app = launchHome();
        app.waitFor("the user details", () -> AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app())
                .contains("Asha R. Rao"), 15000);
        app.waitFor("the location", () -> "MH".equals(AppUtils.getStateCode(app())), 15000);
        assertTrue(AppUtils.isLoggedIn(app.activity()));
    }

    @Test
    public void aRefusedTokenSignsOutAndHomeStillLoads() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        state().reset(); // the server forgets the session
        AppDriver app = launchHome();
        app.waitFor("the rows", () -> app.find("Thrillers") != null, 15000);
        app.waitFor("the session cleared", () -> AppUtils.getPreference(ApiUrls.tokenHeaderName, "x", app()).isEmpty()
                && AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "x", app()).isEmpty(), 15000);
        assertFalse(AppUtils.isLoggedIn(app.activity()));
        app.waitFor("the row for a signed-out user", () -> "Watch next".equals(text(app, "tvContinueWatchLabel")), 15000);
    }

    // ---- helpers ----

    private static String text(AppDriver app, String id) {
        View v = app.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static Fragment tab(AppDriver app) {
        return ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    /** The home row with this title (popular or a category). */
    private static RecyclerView row(AppDriver app, String title) {
        ViewGroup rows = (ViewGroup) app.require("llParentView");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            if (title.contentEquals(((TextView) r.findViewById(R.id.tvRowTitle)).getText())) return r.findViewById(R.id.rvRow);
        }
        throw new AssertionError("No row " + title + "\n" + app.screen());
    }

    /** The poster of a row's cell, scrolled into view; null past the row's end. */
    private static View cell(AppDriver app, RecyclerView row, int position) {
        if (position >= row.getAdapter().getItemCount()) return null;
        row.scrollToPosition(position);
        app.settle(300);
        return row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivRowPoster);
    }

    private static String cellTitle(AppDriver app, RecyclerView row, int position) {
        View poster = cell(app, row, position);
        return ((TextView) ((View) poster.getParent()).findViewById(R.id.tvRowTitle)).getText().toString();
    }

    /** The links handed to other apps (browser, store) since the last settle. */
    private static List<String> linksOpened(AppDriver app) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> links = new ArrayList<>();
        for (Intent i = shadowOf(app.activity()).getNextStartedActivity(); i != null; i = shadowOf(app.activity()).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) links.add(i.getDataString());
        }
        return links;
    }

    private static void click(AppDriver app, View v) {
        assertNotNull(v);
        v.performClick();
        app.settle(800);
    }

    /** The user leaves with back and Exit, then starts the app again. */
    private static AppDriver restart(AppDriver app) {
        app.back().tap("btnApply");
        AppDriver again = AppDriver.launch();
        return again.waitFor("the home screen", () -> again.activity() != null
                && again.activity().getClass().getSimpleName().equals("HomeScreenNewActivity"), 15000);
    }

    /** The title page's progress report for a user, as it sends it while playing. */
    private static void watch(String userId, String titleId, String videoId, int seconds) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.addNewEventUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"ui\":\"" + userId + "\",\"mi\":\"" + titleId + "\",\"vi\":\"" + videoId
                    + "\",\"et\":\"PLAY\",\"st\":" + seconds + ",\"la\":\"Hindi\",\"pl\":\"ANDROID\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
