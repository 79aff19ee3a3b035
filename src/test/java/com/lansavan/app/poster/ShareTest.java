package com.lansavan.app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.lansavan.app.AppDriver;
import com.lansavan.app.R;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;

import org.junit.Test;

public class ShareTest extends TitlePageBase {

    @Test
    public void shareAsksForLoginThenOffersTheReferTerms() throws Exception {
        AppDriver app = home();
        PosterActivity page = openFromHome(app, "The Long Monsoon");
        app.tap("ivShare");
        assertTrue(app.activity() instanceof LoginOrRegistrationActivityNew);
        assertEquals("MEDIA_LANDING_SCREEN", app.activity().getIntent().getStringExtra("fromScreen"));
        app.back();
        assertSame(page, app.activity());

        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        app.tap("ivShare");
        app.require("tvTermsAndConditions");
        app.require("btnContinue");

        // Signed in while the page stayed open: Download reads that user's plan (none).
        app.back();
        app.tap("ivDownload");
        assertTrue(app.screen(), app.activity() instanceof SubscriptionScreenActivityNew);
    }

    @Test
    public void outsideIndiaShareSendsADynamicLink() {
        state().locateIn("US", null);
        AppDriver app = home();
        PosterActivity page = openFromHome(app, "The Long Monsoon");
        assertEquals("Share", ((TextView) page.findViewById(R.id.tvShareText)).getText().toString());

        page.findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("( The Long Monsoon )"));
        Uri link = Uri.parse(text.substring(text.indexOf("https://")));
        assertEquals("http://app.example?type=MEDIA&movieID=t01", link.getQueryParameter("link"));
    }
}
