package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSensor;

public class TitlePageTest extends TitlePageBase {

    private static String text(PosterActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void titlePageShowsTheSeriesAndPlaysItsTrailer() {
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "The Courier");

        assertEquals("A bicycle courier in a crowded city carries one parcel too many.", text(page, R.id.tvStoryLine));
        assertEquals("Aman Gill, Ritu Das", text(page, R.id.tvCast));
        assertEquals("Farah Naqvi", text(page, R.id.tvDirector));
        TabLayout seasons = page.findViewById(R.id.tabSeasonTitle);
        assertEquals(2, seasons.getTabCount());
        assertEquals("Season 2", seasons.getTabAt(1).getText().toString());
        app.require("The Wrong Address");

        app.tap("Season 2");
        View episode = app.require("New Route");
        assertNull(app.find("The Wrong Address"));
        ((View) episode.getParent()).findViewById(R.id.ivEpisodePoster).performClick();
        app.settle(300);
        assertEquals("New Route", text(page, R.id.tvTitle));

        page.findViewById(R.id.llTrailerContainer).findViewById(R.id.ivRowPoster).performClick();
        SimpleExoPlayer player = waitForPlaying(app, page);
        assertEquals(2 * 60 * 1000L, player.getDuration());
        assertEquals(View.GONE, page.findViewById(R.id.rlPlayButton).getVisibility());
    }

    @Test
    public void aClosedTitlePageLetsGoOfTheTiltSensor() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AppDriver app = launchHome();
        openFromHome(app, "The Courier");
        assertEquals(1, shadowOf(sensors).getListeners().size());

        app.back();
        assertEquals("HomeScreenNewActivity", app.activity().getClass().getSimpleName());
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void aLoneSeasonZeroIsOneEpisodeList() {
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "Small Town Signals");

        assertEquals(View.GONE, page.findViewById(R.id.tabSeasonTitle).getVisibility());
        app.require("Episodes");
        TextView episode = (TextView) app.require("tvEpisodeTitle");
        ((View) episode.getParent()).findViewById(R.id.ivEpisodePoster).performClick();
        app.settle(300);
        assertEquals(episode.getText().toString(), text(page, R.id.tvTitle));
    }
}
