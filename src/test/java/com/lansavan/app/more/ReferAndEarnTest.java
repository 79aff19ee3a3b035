package com.lansavan.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.nui.legalScreen.LegalDetailsViewActivity;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnActivity;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnFaqActivity;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnInstructionActivity;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.lansavan.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Refer and earn from the More tab, for the seeded demo user who referred three users (one
 * cashback paid out, one due, one without a subscription).
 */
public class ReferAndEarnTest extends AppTest {

    /**
     * Signed in, home, then the More tab once home knows the user's location (More hides Refer &
     * Earn from a signed-in user whose state is unknown).
     */
    private AppDriver openMore() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        app.waitFor("the location", () -> !AppUtils.getPreference("locationDetails", "", app()).isEmpty(), 15000);
        return app.tap("ivMoreTab");
    }

    /** More, Refer & Earn, the terms dialog's Continue, the instructions' OK. */
    private AppDriver openReferAndEarn() throws Exception {
        AppDriver app = openMore().tap("rlReferAndEarn").tap("btnContinue").tap("btnOk");
        return app.waitFor("the referred users and the link", () -> app.find("Meera Iyer") != null
                && !text(app, "tvReferralLink").isEmpty(), 15000);
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.require(id)).getText().toString();
    }

    @Test
    public void showsReferralLinkTotalsReferralsAndCashback() throws Exception {
        AppDriver app = openReferAndEarn();
        app.waitFor("the payouts due", () -> text(app, "tvPayoutCount").equals("1"), 15000);

        assertTrue(text(app, "tvReferralLink"), text(app, "tvReferralLink")
                .contains("referralCode%3D" + state().user(DEMO_EMAIL).referralCode));
        assertEquals("₹ 49.8", text(app, "tvTotalCashback"));
        assertEquals("3", text(app, "tvReferralCount"));
        assertNotNull(app.find("Cashback paid"));
        assertNotNull(app.find("Cashback on its way"));

        app.tap("Cashback").waitFor("the cashback rows", () -> app.find("₹ 34.9") != null, 15000);
        assertNotNull(app.find("₹ 14.9"));
        assertNotNull(app.find("Transaction ID : XXXXXXXXXXXQW71"));
        assertNull("no cashback without a subscription", app.find("Meera Iyer"));
    }

    @Test
    public void termsAndInstructionsStopShowingOnceAcceptedAndTicked() throws Exception {
        AppDriver app = openMore().tap("rlReferAndEarn");

        app.tap("tvTermsAndConditions");
        assertTrue(app.activity() instanceof LegalDetailsViewActivity);
        app.tap("imgBackbtn").tap("btnContinue");
        assertTrue(app.activity() instanceof ReferAndEarnInstructionActivity);
        app.tap("cbDontShowAgain").tap("btnOk");
        assertTrue(app.activity() instanceof ReferAndEarnActivity);

        app.back().tap("rlReferAndEarn");
        assertTrue(app.activity() instanceof ReferAndEarnActivity);
        assertNull(app.find("btnContinue"));
    }

    @Test
    public void helpMenuOpensReferralFaqAndInstructions() throws Exception {
        AppDriver app = openReferAndEarn();

        app.tap("ivHelp").tap("FAQ");
        assertTrue(app.activity() instanceof ReferAndEarnFaqActivity);
        app.waitFor("the questions", () -> app.find("• How do I refer a friend?") != null, 15000);
        assertNotNull(app.find("• My cashback is not credited."));
        assertNull("only the referral questions", app.find("• On how many devices can I watch?"));

        app.back().tap("ivHelp").tap("How it works");
        assertTrue(app.activity() instanceof ReferAndEarnInstructionActivity);
        assertNull(app.find("cbDontShowAgain"));
        app.tap("btnOk");
        assertTrue(app.activity() instanceof ReferAndEarnActivity);
    }

    @Test
    public void transactionHelpWritesToSupportAboutThatTransaction() throws Exception {
        AppDriver app = openReferAndEarn();
        app.tap("Cashback").waitFor("the cashback rows", () -> app.find("₹ 34.9") != null, 15000);

        app.tap("btnHelp").tap("btnYes");
        assertTrue(app.activity() instanceof SupportScreenActivity);
        app.type("etMoreAboutIssues", "The cashback for Asha has not reached me.").tap("btnSubmitIssue");
        app.waitFor("the message to reach the server", () -> state().supportMessages().size() == 1, 15000);

        State.Message m = state().supportMessages().get(0);
        assertTrue(m.text, m.text.contains("RefTransID  : pout_8JX2K4QW71"));
    }

    @Test
    public void payoutAccountIsAddedThenEdited() throws Exception {
        AppDriver app = openReferAndEarn();

        app.tap("btnAccountDetails").tap("btnApply");
        assertEquals("please enter valid Upi id", ShadowToast.getTextOfLatestToast());
        app.type("etUpiId", "demo@upi").tap("btnApply");
        app.waitFor("the UPI id at the server", () -> state().payoutAccount(DEMO_EMAIL) != null, 15000);
        String id = state().payoutAccount(DEMO_EMAIL).get("id").getAsString();
        assertEquals("UPI", state().payoutAccount(DEMO_EMAIL).get("transferMode").getAsString());
        app.waitFor("the dialog to close", () -> app.find("btnApply") == null, 15000).settle(500);

        // An added account opens for editing, and closing that leaves the screen open.
        app.tap("btnAccountDetails");
        assertEquals("demo@upi", text(app, "etUpiId"));
        app.tap("btnCancel");
        assertTrue(app.activity() instanceof ReferAndEarnActivity);

        app.tap("btnAccountDetails").tap("Bank account").tap("btnApply");
        assertNotNull(app.find("Required"));
        app.type("etAccountName", "Demo Viewer").type("etAccountNumber", "123456789012")
                .type("etIFSCCode", "HDFC0001234").tap("btnApply");
        app.waitFor("the bank account at the server", () -> "BANK_ACCOUNT".equals(
                state().payoutAccount(DEMO_EMAIL).get("transferMode").getAsString()), 15000);

        JsonObject account = state().payoutAccount(DEMO_EMAIL);
        assertEquals(id, account.get("id").getAsString());
        assertEquals("Demo Viewer", account.get("accountName").getAsString());
        assertEquals("123456789012", account.get("accountNumber").getAsString());
        assertEquals("HDFC0001234", account.get("ifscCode").getAsString());
    }
}
