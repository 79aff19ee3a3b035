package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;
import com.lansavan.app.nui.viewMoreScreen.MoreLikeVideosCatagoryActivity;

import org.junit.Test;

public class ViewMoreTest extends TitlePageBase {

    /** Swipes a home row to its end and taps its last cell, the one that leads to view more. */
    private static RecyclerView openViewMore(AppDriver app, String row) {
        RecyclerView cells = ((View) rowLabel(app.activity().getWindow().getDecorView(), row).getParent()).findViewById(R.id.rvRow);
        cells.scrollToPosition(cells.getAdapter().getItemCount() - 1);
        app.settle(100);
        cells.findViewHolderForAdapterPosition(cells.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ivRowPoster).performClick();
        app.waitFor("view more", () -> app.activity() instanceof MoreLikeVideosCatagoryActivity, 15000);
        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        app.waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10, 15000);
        return list;
    }

    /** Scrolls the list to its end, as a user does to see more. */
    private static void scrollToEnd(AppDriver app, RecyclerView list, int expected) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.waitFor(expected + " titles", () -> list.getAdapter().getItemCount() == expected, 15000);
    }

    @Test
    public void aRowsViewMorePagesItsTitlesOpensOneAndGoesBack() {
        AppDriver app = launchHome();
        RecyclerView list = openViewMore(app, "Thrillers");
        assertEquals("Thrillers", ((TextView) app.require("tvToolBarTitle")).getText().toString());
        scrollToEnd(app, list, 12);

        list.scrollToPosition(0);
        app.settle(100);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tvRowTitle)).getText().toString();
        tapPoster(app, list.getChildAt(0).findViewById(R.id.tvRowTitle));
        waitForTitle(app, first);
        app.back();
        assertTrue(app.activity() instanceof MoreLikeVideosCatagoryActivity);

        app.tap("imgBackbtn");
        assertTrue(app.activity() instanceof HomeScreenNewActivity);
    }

    @Test
    public void thePopularRowsViewMoreListsThePopularTitles() {
        AppDriver app = launchHome();
        RecyclerView list = openViewMore(app, "Popular on Lansavan");
        assertEquals("Popular", ((TextView) app.require("tvToolBarTitle")).getText().toString());
        assertEquals("The Courier", ((TextView) list.getChildAt(0).findViewById(R.id.tvRowTitle)).getText().toString());
        scrollToEnd(app, list, 12);
    }
}
