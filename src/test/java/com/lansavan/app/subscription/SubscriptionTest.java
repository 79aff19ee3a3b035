package com.lansavan.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.google.gson.Gson;
import com.lansavan.app.AppDriver;
import com.lansavan.app.AppTest;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.server.State;
import com.paytm.pgsdk.PaytmPGService;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.razorpay.Checkout;
import com.stripe.android.Stripe;
import com.test.pg.secure.pgsdkv4.PaymentActivity;

import org.junit.Before;
import org.junit.Test;


import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The subscription jobs as a signed-in user reaches them: the plans (from a refused title, and
 * from the More tab's subscription option), a coupon, and each payment gateway of the 12-month
 * plan, unpaid and paid.
 */
public class SubscriptionTest extends AppTest {

    /** The 12-month plan's gateways, in the order its payment sheet lists them. */
    private static final String[] GATEWAYS = {"RAZORPAY", "STRIPE", "STRIP_RECURRING", "PAYPAL", "PAYPAL_AUTO_RENEW",
            "PAYPAL_INDIA", "PAYTM", "PAYTM_UPI", "PAYTM_CARDS", "AGGREPAY", "GOOGLE_INAPP_V2", "PAY_U"};

    /** Every payment SDK stand-in answers unpaid until the test itself says otherwise. */
    @Before
    public void unpaidGateways() {
        Checkout.setNextPaymentId(null);
        Stripe.setNextPaymentIntentStatus(null);
        PayPal.setNextResult(null);
        PaytmPGService.setNextResponse(null);
        PaymentActivity.setNextResponse(null);
        BillingClient.setNextPurchaseToken(null);
        PayUCheckoutPro.setNextPaymentResponse(null);
    }

    @Test
    public void aRefusedTitleOpensThePlansWithItsWarningAndAPlanOffersItsGateways() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = launchHome();
        app.waitFor("the premium title's row", () -> app.find("Glass Orchard") != null, 15000);
        View premiumTitle = app.require("Glass Orchard");
        click(((View) premiumTitle.getParent()).findViewById(R.id.ivRowPoster));
        // The play tap does nothing until the title's content is bound.
        app.waitFor("the title page", () -> app.find("tvTitle") != null
                && "Glass Orchard".contentEquals(((TextView) app.find("tvTitle")).getText()), 15000);
        tapAndWait(app, "rlPlayButton", "the plans", () -> app.find("01 Month") != null);

        assertEquals("Please SUBSCRIBE to watch.", ((TextView) app.require("ivInfoText")).getText().toString());
        for (String plan : new String[]{"01 Month", "₹ 149.0", "03 Months", "₹ 349.0", "12 Months", "₹ 999.0"}) {
            assertNotNull(plan, app.find(plan));
        }
        tapAndWait(app, "03 Months", "the age dialog", () -> app.find("25 - 34") != null);
        tapAndWait(app, "25 - 34", "the payment sheet", () -> !gatewayRows(app).isEmpty());
        assertEquals("Amount : ₹349.0", ((TextView) app.require("tvProductPricePrice")).getText().toString());
        assertEquals(List.of("Cards / UPI / Netbanking", "Pay Money", "Cards / UPI / Netbanking", "Google Pay / UPI / WhatsApp UPI",
                "PayPal India / Credit and Debit cards", "Pay Now", "Pay Instant"), texts(gatewayRows(app)));
        app.back().back();
    }

    @Test
    public void aSubscribedUserSeesTheActiveCardInsteadOfThePlans() throws Exception {
        signInSubscribed("pkg-03m");
        AppDriver app = openPlans(launchHome());
        assertTrue(((TextView) app.require("tvUid")).getText().toString().endsWith(state().user(DEMO_EMAIL).username));
        assertNotNull(app.find("03 Months"));
        assertNull(app.find("01 Month"));
        assertNull(app.find("btnApplyCoupon"));
        app.back();
    }

    @Test
    public void aValidCouponMakesTheSubscriptionActive() throws Exception {
        state().issueCoupon("WELCOME30", "pkg-01m");
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = openPlans(launchHome());
        tapAndWait(app, "btnApplyCoupon", "the coupon dialog", () -> app.find("etCouponsCode") != null);
        app.type("etCouponsCode", "WELCOME30");
        tapAndWait(app, "btnApply", "home", () -> onHome(app));
        assertNull(app.find("etCouponsCode"));
        assertEquals("ACTIVE", serverStatus(DEMO_EMAIL));
        assertEquals("pkg-01m", state().user(DEMO_EMAIL).subscription.packageId);
        waitForStoredStatus(app, "ACTIVE");
    }

    @Test
    public void anUnknownUsedOrExpiredCouponShowsItsOwnMessage() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        AppDriver app = openPlans(launchHome());
        tapAndWait(app, "btnApplyCoupon", "the coupon dialog", () -> app.find("etCouponsCode") != null);
        String[][] cases = {{"NOSUCH1", "Invalid coupon code"}, {"USED100", "Sorry, Coupon already redeemed."},
                {"OLD2019", "Sorry, Coupon has expired."}};
        for (String[] c : cases) {
            app.type("etCouponsCode", c[0]);
            tapAndWait(app, "btnApply", c[1], () -> app.find(c[1]) != null);
            assertTrue(app.require("btnApply").isEnabled());
        }
        assertNull(serverStatus(DEMO_EMAIL));
        tapAndWait(app, "btnCancle", "the plans", () -> app.find("etCouponsCode") == null);
        app.back();
    }

    @Test
    public void everyGatewayAnswersUnpaidWithTheFailedDialog() throws Exception {
        signIn(DEMO_EMAIL, DEMO_PASSWORD);
        addUpiApp();
        AppDriver app = openPlans(launchHome());
        for (int i = 0; i < GATEWAYS.length; i++) {
            String gateway = GATEWAYS[i];
            State.Order order = startGateway(app, i);
            pay(app, gateway, false);
            app.waitFor(gateway + "'s failed dialog", () -> app.find("Payment failed") != null, 15000);
            tapAndWait(app, "btnNo", "the plans", () -> app.find("Payment failed") == null);
            assertEquals(gateway, "CREATED", order.status);
            assertNull(gateway, serverStatus(DEMO_EMAIL));
        }
        // Leaving the list of UPI apps without picking one is no payment either.
        startGateway(app, Arrays.asList(GATEWAYS).indexOf("PAYTM_UPI"));
        app.waitFor("the UPI apps", () -> app.find("Sample UPI") != null, 15000);
        app.back();
        app.waitFor("the failed dialog", () -> app.find("Payment failed") != null, 15000);
        tapAndWait(app, "btnNo", "the plans", () -> app.find("Payment failed") == null);
        assertNull(new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app()), UserInfo.class).getConsumerSubscription());
        app.back();
    }

    @Test
    public void aPaidAnswerOfEachGatewayReachesTheServersConfirmation() throws Exception {
        addUpiApp();
        AppDriver app = launchHome();
        for (int i = 0; i < GATEWAYS.length; i++) {
            String gateway = GATEWAYS[i];
            String login = "payer" + i + "@streaming.example";
            State.User user = state().createUser("Payer " + i, login, null, "secret" + i);
            signIn(login, "secret" + i);
            openPlans(app);
            setPaidAnswer(gateway);
            // The gateway's side: it tells the server (its webhook) that the order is paid while
            // the payer pays, before its SDK answers the app.
            Thread webhook = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    for (State.Order o : state().orders()) {
                        if (o.userId.equals(user.id) && o.status.equals("CREATED")) state().markOrderPaid(o.id);
                    }
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            webhook.start();
            try {
                startGateway(app, i);
                pay(app, gateway, true);
                app.waitFor(gateway + "'s success dialog", () -> app.find("btnGotoSubscribe") != null, 15000);
            } finally {
                webhook.interrupt();
            }
            tapAndWait(app, "btnGotoSubscribe", "home after " + gateway, () -> onHome(app));
            assertEquals(gateway, "ACTIVE", serverStatus(login));
            waitForStoredStatus(app, "ACTIVE");
        }
    }

    /** What a test alone may do: make the gateway's SDK stand-in answer paid, once. */
    private static void setPaidAnswer(String gateway) throws Exception {
        switch (gateway) {
            case "RAZORPAY":
                Checkout.setNextPaymentId("pay_standin01");
                break;
            case "STRIPE":
                Stripe.setNextPaymentIntentStatus("succeeded");
                break;
            case "PAYPAL":
            case "PAYPAL_AUTO_RENEW":
            case "PAYPAL_INDIA":
                PayPal.setNextResult(PayPalAccountNonce.fromJson(
                        "{\"nonce\":\"nonce-standin\",\"details\":{\"email\":\"payer@paypal.example\",\"payerId\":\"PAYER01\"}}"));
                break;
            case "PAYTM":
            case "PAYTM_CARDS":
                Bundle response = new Bundle();
                response.putString("STATUS", "TXN_SUCCESS");
                response.putString("TXNID", "2020TXN01");
                response.putString("RESPMSG", "Txn Success");
                PaytmPGService.setNextResponse(response);
                break;
            case "AGGREPAY":
                PaymentActivity.setNextResponse("{\"status\":\"success\",\"payment_response\":\"{\\\"transaction_id\\\":\\\"AGR01\\\",\\\"response_code\\\":0}\"}");
                break;
            case "GOOGLE_INAPP_V2":
                BillingClient.setNextPurchaseToken("token-standin");
                break;
            case "PAY_U":
                PayUCheckoutPro.setNextPaymentResponse("{\"status\":\"success\",\"txnid\":\"standin\"}");
                break;
            default:
                // STRIP_RECURRING and PAYTM_UPI: the payment page and the UPI app; the server
                // answers for the order itself.
        }
    }

    // ---- the user's steps ----

    private AppDriver openPlans(AppDriver app) {
        tapAndWait(app, "ivMoreTab", "the More tab", () -> app.find("rlSubscription") != null);
        return tapAndWait(app, "rlSubscription", "the plans", () -> app.find("tvDuration") != null);
    }

    /** The 12-month plan, an age, then the gateway's row; answers the order it prepared at the server. */
    private State.Order startGateway(AppDriver app, int index) {
        int orders = state().orders().size();
        tapAndWait(app, "12 Months", "the age dialog", () -> app.find("25 - 34") != null);
        tapAndWait(app, "25 - 34", "the payment sheet", () -> gatewayRows(app).size() == GATEWAYS.length);
        click(gatewayRows(app).get(index));
        app.waitFor(GATEWAYS[index] + "'s order", () -> state().orders().size() > orders, 15000);
        State.Order order = state().orders().get(orders);
        assertEquals("pkg-12m", order.packageId);
        assertEquals("25 - 34", order.age);
        assertEquals(GATEWAYS[index].startsWith("PAYTM") ? "PAYTM" : GATEWAYS[index], order.gateway);
        return order;
    }

    /** The payer's part on the gateway's own screen, where it has one. */
    private void pay(AppDriver app, String gateway, boolean paid) throws Exception {
        switch (gateway) {
            case "STRIPE":
                app.waitFor("the card form", () -> app.find("btnPay") != null, 15000);
                ViewGroup card = (ViewGroup) app.require("cardWidCardInfo");
                ((EditText) card.getChildAt(0)).setText("4242424242424242");
                ((EditText) card.getChildAt(1)).setText("12/34");
                ((EditText) card.getChildAt(2)).setText("123");
                click(app.require("btnPay"));
                break;
            case "STRIP_RECURRING":
                app.waitFor("the payment page", () -> app.find("wvStripPaymentView") != null
                        && shadowOf((WebView) app.find("wvStripPaymentView")).getLastLoadDataWithBaseURL() != null, 15000);
                WebView page = (WebView) app.require("wvStripPaymentView");
                Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
                assertTrue(action.find());
                // The page's Subscribe button: the page's browser goes where the server sends it.
                HttpURLConnection c = (HttpURLConnection) new URL(action.group(1)).openConnection();
                c.setInstanceFollowRedirects(false);
                shadowOf(page).getWebViewClient().onPageFinished(page, null);
                shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, c.getHeaderField("Location"));
                if (!paid) {
                    app.waitFor("the cancel question", () -> app.find("Yes") != null, 15000);
                    tapAndWait(app, "Yes", "the payment to end", () -> app.activity().getClass().getSimpleName().equals("SubscriptionScreenActivityNew"));
                }
                break;
            case "PAYTM_UPI":
                app.waitFor("the UPI apps", () -> app.find("Sample UPI") != null, 15000);
                click(app.require("Sample UPI"));
                if (!paid) {
                    app.waitFor("the verification", () -> app.find("tvMessage") != null, 15000);
                    // Back from the UPI app, the user leaves the verification screen.
                    app.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    app.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            default:
        }
    }

    /** A UPI app on the phone: it answers the upi:// pay intent. */
    private static void addUpiApp() {
        PackageInfo upiApp = new PackageInfo();
        upiApp.packageName = "com.example.upiapp";
        upiApp.applicationInfo = new ApplicationInfo();
        upiApp.applicationInfo.packageName = upiApp.packageName;
        upiApp.applicationInfo.nonLocalizedLabel = "Sample UPI";
        shadowOf(app().getPackageManager()).installPackage(upiApp);
        ComponentName pay = new ComponentName(upiApp.packageName, "com.example.upiapp.PayActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(pay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("upi");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    // ---- what the user and the server then hold ----

    private String serverStatus(String login) {
        State.Subscription s = state().user(login).subscription;
        if (s == null) return null;
        return s.end.compareTo(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))) > 0 ? "ACTIVE" : "EXPIRED";
    }

    private void waitForStoredStatus(AppDriver app, String status) {
        app.waitFor("the stored user " + status, () -> AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", app())
                .contains("\"subscriptionStatus\":\"" + status + "\""), 15000);
    }

    private static boolean onHome(AppDriver app) {
        return app.activity().getClass().getSimpleName().equals("HomeScreenNewActivity");
    }

    /** The payment sheet's gateway rows, top first. */
    private static List<View> gatewayRows(AppDriver app) {
        List<View> rows = new ArrayList<>();
        List<View> roots = app.roots();
        collect(roots.get(roots.size() - 1), rows);
        return rows;
    }

    private static void collect(View v, List<View> rows) {
        if (v.getId() == R.id.tvPaymentTypeText && v.isShown()) rows.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), rows);
        }
    }

    private static List<String> texts(List<View> views) {
        List<String> texts = new ArrayList<>();
        for (View v : views) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** A tap that waits for what it brings rather than for a fixed time. */
    private static AppDriver tapAndWait(AppDriver app, String idOrText, String what, BooleanSupplier shown) {
        click(app.require(idOrText));
        return app.waitFor(what, shown, 15000);
    }

    private static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
