package com.lansavan.app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: from the title page through the download service and the Fetch stand-in to the
 * Downloads tab, the episodes screen and the offline player.
 */
public class DownloadsTest extends AppTest {

    /** The size of the stand-in's media file, which every download link serves. */
    private static final long CLIP_BYTES = new File("stubs/server/data/media/clip.mp4").length();

    /** From home: taps the title's poster in a row, then Download and the language. */
    private static void download(AppDriver app, String title, String language) {
        tapRowPoster(app, title);
        app.tap("ivDownload");
        app.tap(language);
        app.waitFor("the download to start", () -> app.find("Download has started") != null, 15000);
    }

    private static void tapRowPoster(AppDriver app, String title) {
        View poster = rowPoster(app.activity().getWindow().getDecorView(), title);
        assertNotNull("no row shows " + title, poster);
        poster.performClick();
        app.waitFor(title + "'s page", () -> app.activity().getClass().getSimpleName().equals("PosterActivity")
                && app.find("ivDownload") != null && app.find("contentProgressBar") == null, 15000);
    }

    private static View rowPoster(View v, String title) {
        if (v instanceof TextView && v.getId() == R.id.tvRowTitle && title.contentEquals(((TextView) v).getText())) {
            return ((View) v.getParent()).findViewById(R.id.ivRowPoster);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowPoster(((ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the Downloads tab (or the episodes screen) that shows this text. */
    private static View row(AppDriver app, String text) {
        View v = app.require(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String activityName(AppDriver app) {
        Activity a = app.activity();
        return a == null ? "" : a.getClass().getSimpleName();
    }

    /** The offline player's file, checked to hold the whole clip, and its label. */
    private static String playOffline(AppDriver app) {
        app.waitFor("the offline player", () -> activityName(app).equals("OfflineFullScreenPosterActivity"), 15000);
        File file = new File(app.activity().getIntent().getStringExtra("urlPathForPlay"));
        assertEquals(CLIP_BYTES, file.length());
        return ((TextView) app.require("tvLabel")).getText().toString();
    }

    @Test
    public void aMovieDownloadsFromItsTitlePageAndPlaysFromTheDownloadsTab() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        download(app, "Silent Harbour", "Hindi");

        app.tap("OPEN DOWNLOADS");
        app.waitFor("the Downloads tab", () -> activityName(app).equals("HomeScreenNewActivity")
                && app.find("tvDownloadTitle") != null, 15000);
        assertEquals("Silent Harbour", ((TextView) app.require("tvDownloadTitle")).getText().toString());
        // Finished: the delete icon replaces the progress overlay.
        app.waitFor("the download to finish", () -> app.find("ivDownloadAction") != null
                && app.find("rlDownloadProgress") == null, 15000);

        row(app, "Silent Harbour").performClick();
        assertEquals("Silent Harbour", playOffline(app));
    }

    @Test
    public void episodesDownloadFromTheirThumbnailsIntoTheirSeasonAndTheSeriesGoesWithItsLastEpisode() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        tapRowPoster(app, "The Courier");
        app.tap("Season 2");
        for (int i = 0; i < 2; i++) {
            all(app.activity().getWindow().getDecorView(), R.id.ivDownloadBTN, new ArrayList<>()).get(i).performClick();
            app.settle(800);
            app.tap("English");
            app.waitFor("the download to start", () -> app.find("Download has started") != null, 15000);
        }
        app.tap("OPEN DOWNLOADS");
        app.waitFor("the series in the Downloads tab", () -> app.find("The Courier") != null, 15000);

        row(app, "The Courier").performClick();
        app.waitFor("both episodes to finish", () -> activityName(app).equals("DownloadChildActivity")
                && app.find("rlDownloadProgress") == null, 15000);
        List<View> titles = all(app.activity().getWindow().getDecorView(), R.id.tvEpisodeTitle, new ArrayList<>());
        assertEquals(2, titles.size());
        String first = ((TextView) titles.get(0)).getText().toString(), second = ((TextView) titles.get(1)).getText().toString();
        for (View season : all(app.activity().getWindow().getDecorView(), R.id.tvSeasonTitle, new ArrayList<>())) {
            assertEquals("Season 2", ((TextView) season).getText().toString());
        }
        // One by its sheet: the series stays.
        row(app, second).findViewById(R.id.ivDeleteEpisode).performClick();
        app.settle(800);
        app.tap("confDelete");
        assertNull(app.find(second));
        app.require(first);

        // "More episodes" opens the series' title page.
        app.tap("More episodes");
        app.waitFor("the title page", () -> activityName(app).equals("PosterActivity"), 15000);
        app.back();

        // The last one, selected: the series goes and its screen closes.
        row(app, "The Courier").performClick();
        app.waitFor("the episodes screen", () -> activityName(app).equals("DownloadChildActivity"), 15000);
        View last = row(app, first);
        app.tap("ivSelect");
        last.performClick();
        app.settle(300);
        app.tap("ivDeleteSelected");
        app.tap("confDelete");
        app.waitFor("the episodes screen to close", () -> activityName(app).equals("HomeScreenNewActivity"), 15000);
        assertNull(app.find("The Courier"));
    }

    private static List<View> all(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }

    @Test
    public void downloadedTitlesAreDeletedFromTheDownloadsTabOneByItsSheetOrSeveralSelected() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        download(app, "Silent Harbour", "Tamil");
        app.back();
        download(app, "The Long Monsoon", "English");
        app.tap("OPEN DOWNLOADS");
        app.waitFor("both downloads to finish", () -> app.find("The Long Monsoon") != null
                && app.find("Silent Harbour") != null && app.find("rlDownloadProgress") == null, 15000);
        // Newest first.
        assertTrue(row(app, "The Long Monsoon").getTop() < row(app, "Silent Harbour").getTop());

        // Select, then leave selection: the list is as it was.
        app.tap("ivSelect");
        app.require("ivDeleteSelected");
        app.tap("ivClearSelection");
        app.require("ivSelect");

        // Long press, check one title, delete the selection.
        row(app, "Silent Harbour").performLongClick();
        app.settle(500);
        row(app, "Silent Harbour").performClick();
        app.settle(300);
        app.tap("ivDeleteSelected");
        app.tap("confDelete");
        app.waitFor("the selected title to go", () -> app.find("Silent Harbour") == null, 15000);
        app.require("The Long Monsoon");

        // The delete icon opens the title's sheet.
        app.tap("ivDownloadAction");
        assertEquals("The Long Monsoon", ((TextView) app.require("movieTitle")).getText().toString());
        app.tap("confDelete");
        app.waitFor("the list to empty", () -> app.find("The Long Monsoon") == null, 15000);
        app.require(app.activity().getString(R.string.no_downloads));
    }

    @Test
    public void aDownloadCancelledFromItsMenuNeverFetchesItsVideo() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        download(app, "Silent Harbour", "English");
        // Quick taps: the video waits for the queue's next turn (3 s), so the title is still
        // downloading.
        app.require("OPEN DOWNLOADS").performClick();
        app.waitFor("the Downloads tab", () -> app.find("rlDownloadProgress") != null, 1000);
        app.require("rlDownloadProgress").performClick();
        app.settle(200);
        View item = app.require("Cancel download");
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> menu = (AdapterView<?>) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), menu.getItemIdAtPosition(menu.getPositionForView(item)));
        app.waitFor("the title to go", () -> app.find("Silent Harbour") == null, 15000);
        app.settle(4000);
        assertNull(app.find("Silent Harbour"));
        assertTrue(!new File(app().getFilesDir(), "video_t02.mp4").exists());
    }

    @Test
    public void anExpiredSubscriptionHidesTheDownloadsAndOpensTheSubscriptionScreen() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        download(app, "Silent Harbour", "English");
        app.back();
        state().expireSubscription(DEMO_EMAIL);
        // The home tab reads the account again.
        app.tap("ivSearchTab");
        app.tap("ivHomeTab");
        app.waitFor("the account read again", () -> AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app())
                .contains("EXPIRED"), 15000);

        app.tap("ivDownloadTab");
        assertNull(app.find("Silent Harbour"));
        app.tap("ivHomeTab");
        tapRowPoster(app, "Silent Harbour");
        app.tap("ivDownload");
        app.waitFor("the subscription screen", () -> activityName(app).equals("SubscriptionScreenActivityNew"), 15000);
    }

    @Test
    public void aFailedDownloadIsClearedAndCanBeDownloadedAgain() throws Exception {
        signInSubscribed("pkg-01m");
        AppDriver app = launchHome();
        download(app, "Silent Harbour", "English");
        // The link ends before the queue starts the video.
        state().expireLinks();
        String failed = app.activity().getString(R.string.your_download_has_failed_due_to_an_error);
        app.waitFor("the failure", () -> failed.equals(ShadowToast.getTextOfLatestToast()), 15000);
        app.back();
        app.tap("ivDownloadTab");
        app.require(app.activity().getString(R.string.no_downloads));

        app.tap("ivHomeTab");
        download(app, "Silent Harbour", "English");
        app.tap("OPEN DOWNLOADS");
        app.waitFor("the download to finish", () -> app.find("ivDownloadAction") != null
                && app.find("rlDownloadProgress") == null, 15000);
        row(app, "Silent Harbour").performClick();
        assertEquals("Silent Harbour", playOffline(app));
    }
}
