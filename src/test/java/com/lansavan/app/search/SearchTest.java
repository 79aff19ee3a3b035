package com.lansavan.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The Search tab: the typed text goes to the server's search, the matches show, a tap opens one. */
public class SearchTest extends AppTest {

    private AppDriver openSearch() {
        AppDriver app = launchHome().tap("ivSearchTab");
        return app.waitFor("the first results", () -> results(app) > 0, 15000);
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.require("rvSearchResults");
    }

    private static int results(AppDriver app) {
        View v = app.find("rvSearchResults");
        return v == null || ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
    }

    /** The titles the list holds, read row by row as the user scrolls to its end. */
    private static List<String> allTitles(AppDriver app) {
        RecyclerView list = list(app);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            titles.add(((TextView) row.itemView.findViewById(com.lansavan.app.R.id.tvRowTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void typedTextListsTheMatchesAndATapOpensTheTitle() {
        AppDriver app = openSearch();
        app.type("etSearchTxt", "night bazaar");
        app.waitFor("the match alone", () -> results(app) == 1, 15000);
        assertNotNull(app.find("Night Bazaar"));

        View poster = list(app).findViewHolderForAdapterPosition(0).itemView.findViewById(com.lansavan.app.R.id.ivRowPoster);
        poster.performClick();
        Intent opened = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t07", opened.getStringExtra("mediaContentID"));
    }

    @Test
    public void spacesAndAmpersandReachTheServerAsTypedAndNoMatchShowsNothing() {
        AppDriver app = openSearch();
        app.type("etSearchTxt", "paper kites");
        app.waitFor("the match", () -> results(app) == 1 && app.find("Paper Kites") != null, 15000);

        // Sent unencoded, "&" would cut the text to "kites ", which matches Paper Kites.
        app.type("etSearchTxt", "kites & more");
        app.waitFor("the empty view", () -> app.find("tvNothingToShow") != null, 15000);
        app.settle(500);
        assertEquals(0, results(app));
        assertNull(app.find("Paper Kites"));
    }

    @Test
    public void nextPagesLoadOnScrollAndEachResultShowsOnce() {
        AppDriver app = openSearch();
        // 17 of the 25 titles hold an "a": two pages.
        app.type("etSearchTxt", "a");
        app.waitFor("both pages", () -> results(app) >= 17, 15000).settle(500);
        List<String> titles = allTitles(app);
        assertEquals(17, titles.size());
        assertEquals("Monsoon Campus", titles.get(16));

        // A reply for an earlier text must not add to the list of the text now in the field.
        EditText field = (EditText) app.require("etSearchTxt");
        field.setText("o");
        field.setText("lane");
        app.waitFor("the match", () -> results(app) >= 1, 15000).settle(800);
        assertEquals(List.of("Lantern Lane"), allTitles(app));

        // Clearing lists every title once, page after page.
        app.tap("ivClearSearch");
        app.waitFor("all pages", () -> results(app) >= 25, 15000).settle(800);
        titles = allTitles(app);
        assertEquals(25, titles.size());
        assertEquals(25, new HashSet<>(titles).size());
        assertEquals("", ((EditText) app.require("etSearchTxt")).getText().toString());
    }
}
