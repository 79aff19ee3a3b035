package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.premiumScreen.PremiumActivity;

import org.junit.Test;

public class PremiumTest extends TitlePageBase {

    /** The slide image the user sees (the pager keeps its neighbours laid out off screen). */
    private static View slideOnScreen(View v) {
        Rect r = new Rect();
        if (v.getId() == R.id.daimajia_slider_image && v.getGlobalVisibleRect(r) && r.width() == v.getWidth()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = slideOnScreen(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void premiumTitlesAreSlidesThatOpenTheirPage() {
        AppDriver app = launchHome();
        ((HomeScreenNewActivity) app.activity()).openPremium();
        app.waitFor("the premium slides", () -> app.activity() instanceof PremiumActivity
                && "Glass Orchard".contentEquals(((TextView) app.activity().findViewById(R.id.tvTitle)).getText()), 5000);

        View slide = slideOnScreen(app.activity().getWindow().getDecorView());
        ((View) slide.getParent()).performClick();
        PosterActivity page = waitForTitle(app, "Glass Orchard");
        assertTrue(page.getIntent().getBooleanExtra("isPremium", false));
        assertEquals(View.GONE, page.findViewById(R.id.llMoreLikeThisContainer).getVisibility());
    }
}
