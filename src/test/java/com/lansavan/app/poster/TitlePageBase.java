package com.lansavan.app.poster;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import java.util.ArrayList;
import java.util.List;

/** What the title page's tests share: reaching a title from home and reading the player. */
abstract class TitlePageBase extends AppTest {

    /** Home, once it has stored where the user is (the title page's share reads it). */
    AppDriver home() {
        AppDriver app = launchHome();
        return app.waitFor("the location", () -> !AppUtils.getPreference("locationDetails", "", app()).isEmpty(), 15000);
    }

    /**
     * Taps a title's poster in a home row (scrolling the rows to it, as a user swipes) and waits
     * until its page has loaded.
     */
    static PosterActivity openFromHome(AppDriver app, String title) {
        View home = app.activity().getWindow().getDecorView();
        View label = rowLabel(home, title);
        for (RecyclerView row : rows(home)) {
            for (int i = 0; label == null && i < row.getAdapter().getItemCount(); i++) {
                row.scrollToPosition(i);
                app.settle(40);
                label = rowLabel(home, title);
            }
        }
        if (label == null) throw new AssertionError("No \"" + title + "\" on home\n" + app.screen());
        tapPoster(app, label);
        return waitForTitle(app, title);
    }

    /** Taps the poster beside a row's title label, as a user taps a cell. */
    static void tapPoster(AppDriver app, View label) {
        ((View) label.getParent()).findViewById(R.id.ivRowPoster).performClick();
        app.settle(300);
    }

    /** A row cell's title label with this text, or null. */
    static TextView rowLabel(View v, String title) {
        if (!v.isShown()) return null;
        if (v.getId() == R.id.tvRowTitle && title.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = rowLabel(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Shows the player's controls if they have hidden themselves, as a tap on the video does. */
    static void showControls(AppDriver app, PlayerView video) {
        if (video.findViewById(R.id.exo_controller).getVisibility() == View.VISIBLE) return;
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        app.settle(100);
    }

    static PosterActivity waitForTitle(AppDriver app, String title) {
        app.waitFor("the page of " + title, () -> app.activity() instanceof PosterActivity
                && title.contentEquals(((TextView) app.activity().findViewById(R.id.tvTitle)).getText()), 15000);
        return (PosterActivity) app.activity();
    }

    static SimpleExoPlayer player(PosterActivity page) {
        return (SimpleExoPlayer) ((PlayerView) page.findViewById(R.id.mExoPlayerView)).getPlayer();
    }

    /** Waits until the page's player has loaded its stream and plays. */
    static SimpleExoPlayer waitForPlaying(AppDriver app, PosterActivity page) {
        app.waitFor("the player to play", () -> player(page) != null && player(page).getPlayWhenReady()
                && player(page).getPlaybackState() == Player.STATE_READY, 15000);
        return player(page);
    }

    private static List<RecyclerView> rows(View v) {
        List<RecyclerView> rows = new ArrayList<>();
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
            rows.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rows.addAll(rows(((ViewGroup) v).getChildAt(i)));
        }
        return rows;
    }
}
