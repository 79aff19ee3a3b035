package com.lansavan.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;
import com.lansavan.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Support from the More tab: the signed-in form and the guest form, both kept by the server. */
public class SupportTest extends AppTest {

    @Test
    public void signedInUserSendsSupportMessage() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome().tap("ivMoreTab").tap("rlSupport");

        app.type("etMoreAboutIssues", "The video keeps buffering on my phone.").tap("btnSubmitIssue");
        app.waitFor("the screen to close", () -> app.activity() instanceof HomeScreenNewActivity, 15000);

        assertEquals(1, state().supportMessages().size());
        State.Message m = state().supportMessages().get(0);
        assertEquals("LOGGED", m.kind);
        assertEquals(state().user(DEMO_EMAIL).id, m.userId);
        assertEquals(DEMO_EMAIL, m.emailId);
        assertEquals(DEMO_MOBILE, m.contactNumber);
        assertEquals("Billing related", m.subject);
        assertTrue(m.text, m.text.startsWith("The video keeps buffering on my phone."));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));
    }

    @Test
    public void guestFormRefusesEmptyFieldsThenSendsMessage() {
        AppDriver app = launchHome().tap("ivMoreTab").tap("rlSupport");

        app.tap("btnSubmitIssue");
        assertNotNull(app.find("Invalid full name"));
        assertNotNull(app.find("Invalid email ID"));
        assertNotNull(app.find("Invalid mobile number"));
        assertNotNull(app.find("Length should be 15 or more"));
        app.settle(500);
        assertTrue(state().supportMessages().isEmpty());

        app.type("etFullName", "Ravi Kumar").type("etEmailAddress", "ravi@mail.example")
                .type("etPhoneNumber", "9812345678")
                .type("etMoreAboutIssues", "I cannot sign in with my number.")
                .tap("btnSubmitIssue");
        app.waitFor("the message to reach the server", () -> state().supportMessages().size() == 1, 15000);

        State.Message m = state().supportMessages().get(0);
        assertEquals("UNLOGGED", m.kind);
        assertEquals("ravi@mail.example", m.emailId);
        assertEquals("9812345678", m.contactNumber);
        assertEquals("Login related", m.subject);
        assertEquals("Ravi Kumar", m.body.get("detailsOfConsumer").getAsString());
        assertTrue(m.text, m.text.startsWith("I cannot sign in with my number."));
    }
}
