package com.lansavan.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuth2Client;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.oauthUtils.Token;
import com.lansavan.server.LansavanServer;
import com.lansavan.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Base of the app's tests: the backend stand-in runs for the whole JVM and starts each test from
 * its seeded data; the app runs under Robolectric through AppDriver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The stand-in's seeded demo user (see stubs/server/README.md). */
    protected static final String DEMO_EMAIL = "demo@streaming.example";
    protected static final String DEMO_MOBILE = "9876500000";
    protected static final String DEMO_PASSWORD = "demo1234";

    protected LansavanServer server;

    @Before
    public void startServer() throws Exception {
        server = LansavanServer.shared();
        server.state().reset();
        // Each test is a new process: EventBus's default bus is a static that Robolectric keeps
        // between tests, so screens left running by an earlier test would take this test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void finishApp() {
        AppDriver.finishAll();
    }

    protected State state() {
        return server.state();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new user's first start: the launcher, the language screen's Submit, then home. */
    protected AppDriver launchHome() {
        AppDriver app = AppDriver.launch();
        // The splash hands on after a delay of the looper's clock, which a busy machine lags.
        app.waitFor("the language screen", () -> app.find("btnSubmit") != null, 15000);
        app.tap("btnSubmit");
        return app.waitFor("the home screen", () -> app.activity() != null
                && app.activity().getClass().getSimpleName().equals("HomeScreenNewActivity"), 15000);
    }

    /**
     * Signs in as the login screen does, through the app's own OAuth2Client, OAuthUtils and the
     * stored user details, for tests of jobs that need a signed-in user (the login job has its own
     * test through the screen).
     */
    protected static void signIn(String login, String password) throws Exception {
        Token token = new OAuth2Client(login, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "https://auth.example/rst").getAccessToken();
        if (token == null) throw new AssertionError("The stand-in refused " + login);
        OAuthUtils.saveToken(app(), token);
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.currentUserDetailsUrl).openConnection();
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        try (InputStream in = c.getInputStream()) {
            AppUtils.savePreference(ApiUrls.userDetailsHeaderName,
                    new String(in.readAllBytes(), StandardCharsets.UTF_8), app());
        }
    }

    /**
     * Signs in as the demo user with an ACTIVE subscription to the package: an order prepared at
     * the server as the Razorpay gateway does, which the gateway then reports paid.
     */
    protected void signInSubscribed(String packageId) throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.razorpayPrepareOrderUrl + packageId).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", "bearer " + OAuthUtils.getToken(app()).getAccessToken());
        c.getOutputStream().write("{\"Age\":\"25 - 34\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        List<State.Order> orders = state().orders();
        state().markOrderPaid(orders.get(orders.size() - 1).id);
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
    }
}
