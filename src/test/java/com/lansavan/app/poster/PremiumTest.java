package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.premiumScreen.PremiumActivity;

import org.junit.Test;

public class PremiumTest extends TitlePageBase {

    @Test
    public void premiumTitlesAreSlidesThatOpenTheirPage() {
        AppDriver app = launchHome();
        app.tap("tvPremium");
        app.waitFor("the premium slides", () -> app.activity() instanceof PremiumActivity
                && "Glass Orchard".contentEquals(((TextView) app.activity().findViewById(R.id.tvTitle)).getText()), 15000);

        // The slide in view, as the slider shows it, and the title under it.
        SliderLayout slider = app.activity().findViewById(R.id.sliderLayout);
        String shown = ((TextView) app.activity().findViewById(R.id.tvTitle)).getText().toString();
        slider.getCurrentSlider().getView().performClick();
        PosterActivity page = waitForTitle(app, shown);
        assertTrue(page.getIntent().getBooleanExtra("isPremium", false));
        assertEquals(View.GONE, page.findViewById(R.id.llMoreLikeThisContainer).getVisibility());
    }
}
