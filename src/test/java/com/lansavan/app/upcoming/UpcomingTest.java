package com.lansavan.app.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.nui.upcomingMoviesScreen.UpcomingNativeVideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Upcoming tab: titles page by page, the teaser of the row in view, reminders, full screen. */
public class UpcomingTest extends AppTest {

    private static String teaser(String id) {
        return "https://cdn.example/teasers/" + id + ".mp4";
    }

    private AppDriver openUpcoming() {
        AppDriver app = launchHome().tap("ivUpcomingTab");
        return app.waitFor("the upcoming titles", () -> app.find("Harbour Lights") != null, 15000);
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.require("rec_view_upcoming_movies");
    }

    private static View row(AppDriver app, int position) {
        RecyclerView.ViewHolder holder = list(app).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static VideoView player(AppDriver app, int position) {
        return row(app, position).findViewById(R.id.player);
    }

    private static boolean plays(AppDriver app, int position, String id) {
        View row = row(app, position);
        if (row == null) return false;
        VideoView v = row.findViewById(R.id.player);
        return teaser(id).equals(shadowOf(v).getVideoURIString()) && v.isPlaying() && v.isShown();
    }

    private static List<String> remindedIds() {
        String stored = PreferenceManager.getDefaultSharedPreferences(app()).getString("reminded_movies_array_list", "[]");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(stored).getAsJsonArray()) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    @Test
    public void rowInViewPlaysItsTeaserAndOpensItFullScreenWhereItWas() {
        AppDriver app = openUpcoming();
        app.waitFor("row 0's teaser", () -> plays(app, 0, "u01"), 15000);
        assertNull(shadowOf(player(app, 1)).getVideoURIString());

        player(app, 0).seekTo(4000);
        app.tap("ivFullScreen");
        app.waitFor("the full-screen player", () -> app.activity() instanceof UpcomingNativeVideoPlayerActivity, 15000);
        Intent intent = app.activity().getIntent();
        assertEquals(teaser("u01"), intent.getStringExtra("upcomingMediaUrl"));
        assertEquals(4000, intent.getIntExtra("currentPosition", 0));
        VideoView full = (VideoView) app.require("player");
        assertEquals(teaser("u01"), shadowOf(full).getVideoURIString());
        assertTrue(full.isPlaying());
        assertEquals(4000, full.getCurrentPosition());
        assertEquals("Harbour Lights", ((TextView) app.require("tvTitle")).getText().toString());
    }

    @Test
    public void muteUnmuteAndReplayTheTeaser() {
        AppDriver app = openUpcoming();
        app.waitFor("row 0's teaser", () -> plays(app, 0, "u01"), 15000);
        AudioManager audio = app.activity().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);

        app.tap("ivVolumeOffBtn");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(app.find("ivVolumeOffBtn"));
        app.tap("ivVolumeOnBtn");
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotNull(app.find("ivVolumeOffBtn"));

        // The teaser is ready, then plays to its end: the replay button replaces the controls.
        VideoView teaser = player(app, 0);
        shadowOf(teaser).getOnPreparedListener().onPrepared(null);
        shadowOf(teaser).getOnCompletionListener().onCompletion(null);
        app.settle(100);
        assertNull(app.find("ivFullScreen"));
        app.tap("ivRePlayBtn");
        app.waitFor("the teaser again", () -> plays(app, 0, "u01") && app.find("ivFullScreen") != null, 15000);
        assertNull(app.find("ivRePlayBtn"));
    }

    @Test
    public void remindOnAndOffIsStoredAndFollowsTheTopic() {
        AppDriver app = openUpcoming();
        app.tap("llRemindMe");
        assertEquals("Added to reminder", ShadowToast.getTextOfLatestToast());
        app.tap("llRemindMe");
        assertEquals(List.of("u01", "u02"), remindedIds());

        // Back on the tab, the stored reminders show; turning off the first keeps the second.
        app.tap("ivHomeTab").tap("ivUpcomingTab");
        app.waitFor("the stored reminders", () -> app.find("Harbour Lights") != null && app.find("Remind me") == null, 15000);
        app.tap("llReminderSet");
        assertEquals(List.of("u02"), remindedIds());
        assertNotNull(app.find("Remind me"));
    }

    @Test
    public void nextPageOnScrollAndOnlyTheRowInViewPlays() {
        AppDriver app = openUpcoming();
        RecyclerView list = list(app);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(10, list.getAdapter().getItemCount());

        layout.scrollToPositionWithOffset(7, 10);
        app.settle(100);
        list.smoothScrollBy(0, 1);
        app.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12, 15000);
        app.waitFor("row 7's teaser", () -> plays(app, 7, "u08"), 15000);

        // Back up to row 1, with row 0 still partly in view above it: row 1 plays, row 0 does not.
        layout.scrollToPositionWithOffset(1, 60);
        app.settle(100);
        list.smoothScrollBy(0, -1);
        app.waitFor("row 1's teaser", () -> plays(app, 1, "u02"), 15000);
        app.settle(500);
        assertFalse(player(app, 0).isPlaying());
        assertFalse(player(app, 0).isShown());
    }
}
