package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.premiumScreen.PremiumActivity;

import org.junit.Test;

public class PremiumTest extends TitlePageBase {

    /** The slide the pager shows (its neighbours are laid out beside it). */
    private static View slideOnScreen(AppDriver app) {
        ViewPagerEx pager = app.activity().findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        return null;
    }

    @Test
    public void premiumTitlesAreSlidesThatOpenTheirPage() {
        AppDriver app = launchHome();
        app.tap("tvPremium");
        app.waitFor("the premium slides", () -> app.activity() instanceof PremiumActivity
                && "Glass Orchard".contentEquals(((TextView) app.activity().findViewById(R.id.tvTitle)).getText()), 5000);

        app.waitFor("a slide on screen", () -> slideOnScreen(app) != null, 15000);
        String shown = ((TextView) app.activity().findViewById(R.id.tvTitle)).getText().toString();
        slideOnScreen(app).performClick();
        PosterActivity page = waitForTitle(app, shown);
        assertTrue(page.getIntent().getBooleanExtra("isPremium", false));
        assertEquals(View.GONE, page.findViewById(R.id.llMoreLikeThisContainer).getVisibility());
    }
}
