package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends TitlePageBase {

    private static boolean checked(AppDriver app, String label) {
        return ((RadioButton) app.require(label)).isChecked();
    }

    @Test
    public void aFreeTitlePlaysItsStreamWithItsSubtitles() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "The Long Monsoon");

        app.tap("rlPlayButton");
        SimpleExoPlayer player = waitForPlaying(app, page);
        assertEquals(112 * 60 * 1000L, player.getDuration());
        assertEquals("The Long Monsoon", ((TextView) app.require("exoMovieTitle")).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ivPosterImage).getVisibility());
        showControls(app, page.findViewById(R.id.mExoPlayerView));
        app.tap("exo_subtitles_button");
        assertFalse(checked(app, "English"));
        assertFalse(checked(app, "Hindi"));
    }

    @Test
    public void onlySignedInSubscribersPlayOtherTitles() throws Exception {
        AppDriver app = launchHome();
        openFromHome(app, "Silent Harbour");
        app.tap("rlPlayButton");
        assertTrue(app.activity() instanceof LoginOrRegistrationActivityNew);
        assertEquals("POSTERSCREEN", app.activity().getIntent().getStringExtra("fromScreen"));
        app.back().back();

        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        PosterActivity page = openFromHome(app, "Iron Tide");
        app.tap("rlPlayButton");
        assertEquals("Sorry this content is not available in your country", ShadowToast.getTextOfLatestToast());
        assertSame(page, app.activity());
        assertNull(player(page));
    }

    @Test
    public void anAdultTitleWarnsBeforeTheAccessCheck() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "Copper Road");

        app.tap("rlPlayButton");
        app.tap("btnCancel");
        assertTrue(app.activity() == page);
        assertNull(app.find("btnApply"));

        app.tap("rlPlayButton");
        app.tap("btnApply");
        app.waitFor("the subscription screen", () -> app.activity() instanceof SubscriptionScreenActivityNew, 15000);
    }

    @Test
    public void theControlsSeekAndChooseQualitySubtitlesAndFullScreen() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "The Long Monsoon");
        app.tap("rlPlayButton");
        SimpleExoPlayer player = waitForPlaying(app, page);
        PlayerView video = page.findViewById(R.id.mExoPlayerView);

        long at = player.getCurrentPosition();
        app.tap("exo_ffwd11");
        assertTrue(player.getCurrentPosition() >= at + 10000);
        app.tap("exo_rew11");
        assertTrue(player.getCurrentPosition() < at + 10000);

        showControls(app, video);
        app.tap("exo_settings_button");
        assertTrue(checked(app, "Auto"));
        app.require("2G");
        app.require("Medium");
        app.require("HD+");
        app.tap("HD");
        showControls(app, video);
        app.tap("exo_settings_button");
        assertTrue(checked(app, "HD"));
        app.back();

        showControls(app, video);
        app.tap("exo_subtitles_button");
        assertTrue(checked(app, "Disable subtitles"));
        app.tap("Hindi");
        showControls(app, video);
        app.tap("exo_subtitles_button");
        assertTrue(checked(app, "Hindi"));
        assertFalse(checked(app, "English"));
        app.tap("Disable subtitles");
        showControls(app, video);
        app.tap("exo_subtitles_button");
        assertTrue(checked(app, "Disable subtitles"));
        app.back();

        showControls(app, video);
        app.tap("exo_fullscreen_button");
        assertTrue(page.getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertNull(page.findViewById(R.id.mExoPlayerView));
        showControls(app, video);
        app.tap("exo_fullscreen_button");
        assertNotNull(page.findViewById(R.id.mExoPlayerView));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void theLanguagePickerPlaysTheChosenEpisode() {
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "Kitchen Kings");
        RecyclerView episodes = page.findViewById(R.id.llSeasonOrPartContainer).findViewById(R.id.rvSection);
        episodes.getChildAt(1).findViewById(R.id.ivEpisodePoster).performClick();
        app.settle(300);
        assertEquals("The Critic", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        app.tap("ivLanguage");
        View english = app.require("English");
        ListView list = (ListView) english.getParent();
        list.performItemClick(english, list.getPositionForView(english), 0);
        waitForPlaying(app, page);
        // The picker, opened again, holds the language that plays.
        app.tap("ivLanguage");
        ListView again = (ListView) app.require("English").getParent();
        assertEquals(again.getPositionForView(app.require("English")), again.getCheckedItemPosition());
    }
}
