package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import org.junit.Test;

public class MoreLikeThisTest extends TitlePageBase {

    @Test
    public void aTitleFromMoreLikeThisLoadsInPlace() {
        AppDriver app = launchHome();
        PosterActivity page = openFromHome(app, "The Long Monsoon");
        app.waitFor("more like this", () -> rowLabel(page.findViewById(R.id.llMoreLikeThisContainer), "Silent Harbour") != null, 15000);

        tapPoster(app, rowLabel(page.findViewById(R.id.llMoreLikeThisContainer), "Silent Harbour"));
        assertSame(page, waitForTitle(app, "Silent Harbour"));
        assertEquals("Ravi Anand, Lena Cruz", ((TextView) page.findViewById(R.id.tvCast)).getText().toString());
        assertEquals("124", ((TextView) page.findViewById(R.id.tvDuration)).getText().toString());
    }
}
