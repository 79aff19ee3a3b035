package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.server.State;

import org.junit.Test;

public class WatchReportTest extends TitlePageBase {

    @Test
    public void watchingIsReportedEvery30SecondsAndContinuesOnHome() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        openFromHome(app, "The Long Monsoon");
        app.tap("rlPlayButton");
        waitForPlaying(app, (PosterActivity) app.activity());
        assertTrue(state().watchProgress(DEMO_EMAIL).isEmpty());

        app.waitFor("the first watch report", () -> !state().watchProgress(DEMO_EMAIL).isEmpty(), 35000);
        State.Progress report = state().watchProgress(DEMO_EMAIL).get(0);
        assertEquals("t01", report.titleId);
        assertEquals("v-t01", report.videoId);
        assertTrue("at " + report.seconds + " s", report.seconds >= 25 && report.seconds <= 35);

        AppDriver again = AppDriver.launch();
        again.waitFor("continue watching on home", () -> again.find("Continue watching") != null, 15000);
        View row = again.activity().findViewById(R.id.rvContinueWatching);
        assertEquals("The Long Monsoon", ((TextView) row.findViewById(R.id.tvRowTitle)).getText().toString());
    }
}
