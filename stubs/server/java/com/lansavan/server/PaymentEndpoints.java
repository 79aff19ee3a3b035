// Stand-in for the app's backend (stubs/server): subscription packages, coupons, and each
// payment gateway's prepare / checkout / verify calls. A prepare creates an order (CREATED); a
// checkout or verify answers success only for an order a test marked paid through
// State.markOrderPaid (which is also what makes the subscription ACTIVE), and 402 otherwise.
// Nothing the app sends (a nonce, a Paytm or AggrePay status) makes an order paid.
package com.lansavan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class PaymentEndpoints {
    private static final String V1 = "/rst/api/v1/payments", V2 = "/rst/api/v2/payments";

    private PaymentEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        String api = LansavanServer.API;

        r.get(api, "/rst/api/v1/subscribe/getAllSubscriptionPackages/android", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cat.section("packages")) list.add(e.getAsJsonObject());
            c.ok(Catalog.page(list, 0, Math.max(1, list.size())));
        });

        // ---- coupons: NEW applies once; USED and EXPIRED (past validUntil) are refused ----
        r.get(api, "/rst/api/v1/coupons/validateCouponCode/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject coupon = Catalog.byId(st.coupons, "code", c.q("couponCode"));
            if (coupon == null) {
                c.error(400, 132, "Invalid coupon code");
                return;
            }
            String code = Json.str(coupon, "code");
            c.ok(Json.obj("id", code, "scratchCodeStatus", couponStatus(st, coupon),
                    "consumedAt", Json.str(coupon, "consumedAt"), "consumedByUserId", st.couponsUsedBy.get(code),
                    "couponCardBatch", Json.obj("id", "batch-" + Json.str(coupon, "packageId"), "subscriptionPackage", st.pkg(Json.str(coupon, "packageId")))));
        });

        r.post(api, V2 + "/app/consumeCoupon/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject coupon = Catalog.byId(st.coupons, "code", c.q("couponCode"));
            String status = coupon == null ? null : couponStatus(st, coupon);
            if (coupon == null) c.error(400, 132, "Invalid coupon code");
            else if (status.equals("USED")) c.error(400, 133, "Coupon already redeemed");
            else if (status.equals("EXPIRED")) c.error(400, 134, "Coupon has expired");
            else {
                String code = Json.str(coupon, "code");
                st.couponsUsedBy.put(code, u.id);
                st.activate(u, st.pkg(Json.str(coupon, "packageId")), "COUPON", code, null);
                c.ok(st.userInfo(u));
            }
        });

        // ---- Razorpay: the app opens Checkout with the order; no server confirm call ----
        r.post(api, V2 + "/razorpay/prepareOrder/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "RAZORPAY", "order_", "RAZORPAY");
            if (o != null) c.ok(st.orderJson(o));
        });

        // ---- Braintree / PayPal: prepare gives a client token; checkout posts the nonce ----
        String[][] braintree = {
                {V2 + "/braintree/prepareOrderWithClientToken/secure/{pkg}", V1 + "/braintree/checkout/secure", "PAYPAL"},
                {V2 + "/braintree/prepareOrderWithClientTokenRecurring/secure/{pkg}", V2 + "/braintree/checkoutRecurring/secure", "PAYPAL_AUTO_RENEW"},
                {V1 + "/braintree/india/prepareOrderWithClientToken/secure/{pkg}", V1 + "/braintree/india/checkout/secure", "PAYPAL_INDIA"}};
        for (String[] b : braintree) {
            r.post(api, b[0], c -> {
                State.Order o = prepare(c, st, b[2], "PAYID-", b[2]);
                if (o != null) c.ok(Json.obj("clientToken", "standin_" + st.token(24), "consumerOrder", st.orderJson(o)));
            });
            r.post(api, b[1], c -> confirm(c, st, st.order(c.form("consumerOrderId")), true));
        }

        // ---- Paytm (PAYTM, PAYTM_CARDS and PAYTM_UPI share the prepare) ----
        r.post(api, V2 + "/payTM/prepareOrderAPP/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "PAYTM", "PTM", "PAYTM", "PAYTM_CARDS", "PAYTM_UPI");
            if (o == null) return;
            State.User u = st.users.get(o.userId);
            String checksum = sha("PTM|" + o.gatewayOrderId + "|" + o.amount).substring(0, 32);
            JsonObject params = Json.obj("MID", "LSVSTANDIN000001", "ORDER_ID", o.gatewayOrderId, "CUST_ID", u.id,
                    "INDUSTRY_TYPE_ID", "Retail", "CHANNEL_ID", "WAP", "TXN_AMOUNT", String.format("%.2f", o.amount), "WEBSITE", "APPSTAGING",
                    "CALLBACK_URL", "https://" + LansavanServer.API + V1 + "/payTM/paytmCheckoutForAPP/secure", "CHECKSUMHASH", checksum);
            c.ok(Json.obj("consumerOrder", st.orderJson(o), "paytmParams", params, "checksumHash", checksum,
                    "paytmUPIpayeeVpa", "lansavan@standin", "paytmUPIpayeeName", "Lansavan", "paytmUPImerchantCode", "5815"));
        });
        r.post(api, V1 + "/payTM/paytmCheckoutForAPP/secure", c -> confirm(c, st, st.order(Json.str(c.json(), "ORDERID")), true));
        r.post(api, V1 + "/payTM/paytmCheckoutVerifyTransaction/secure", c -> confirm(c, st, st.order(c.q("consumerOrderId")), true));

        // ---- Stripe card: the app confirms with Stripe itself ----
        r.post(api, V2 + "/stripe/prepareOrder/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "STRIPE", "pi_", "STRIPE");
            if (o != null) c.ok(Json.obj("consumerOrder", st.orderJson(o), "stripeClientSecret", o.gatewayOrderId + "_secret_" + st.token(10), "stripeClientSession", null));
        });

        // ---- Stripe recurring: stripeClientSecret holds the payment page the app shows in a
        // WebView; its button comes back here, and this redirects to checkout.example/subscribe
        // with status=success only for a paid order ----
        r.post(api, V2 + "/stripe/prepareOrderSubscription/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "STRIP_RECURRING", "sub_", "STRIP_RECURRING");
            if (o == null) return;
            JsonObject p = st.pkg(o.packageId);
            String page = "<html><body><!-- Stand-in for the app's backend: Stripe subscription page -->"
                    + "<h3>" + Json.str(p, "title") + "</h3><p>" + Json.str(p.getAsJsonObject("category"), "currencySymbol") + " " + o.amount + "</p>"
                    + "<form method=\"get\" action=\"https://" + LansavanServer.API + V2 + "/stripe/subscriptionCheckout/" + o.id + "\">"
                    + "<button type=\"submit\">Subscribe</button></form></body></html>";
            c.ok(Json.obj("consumerOrder", st.orderJson(o), "stripeClientSecret", page, "stripeClientSession", null));
        });
        r.get(api, V2 + "/stripe/subscriptionCheckout/{order}", c -> {
            State.Order o = st.order(c.path.get("order"));
            if (o == null) c.error(404, 404, "No such order");
            else c.redirect("https://checkout.example/subscribe?status=" + ("PAID".equals(o.status) ? "success" : "failed") + "&consumerOrderId=" + o.id);
        });

        // ---- AggrePay: the SDK's payment_response comes back to the success callback ----
        r.post(api, V2 + "/aggrePay/prepareOrder/android/{pkg}", c -> {
            State.Order o = prepare(c, st, "AGGREPAY", "AGR", "AGGREPAY");
            if (o == null) return;
            State.User u = st.users.get(o.userId);
            JsonObject p = st.pkg(o.packageId);
            JsonObject params = Json.obj("apiKey", "lsv-standin-key", "amount", String.format("%.2f", o.amount), "email", u.email,
                    "name", u.fullName, "phone", u.contact, "orderId", o.gatewayOrderId, "currency", o.currency,
                    "description", Json.str(p, "title"), "city", "Mumbai", "state", "Maharashtra", "zipCode", "400001", "country", "IND",
                    "returnUrl", "https://" + LansavanServer.API + V2 + "/aggrePay/success/android/cb", "mode", "TEST", "splitEnforceStrict", "n");
            params.addProperty("hash", sha(params.toString()).substring(0, 40));
            c.ok(Json.obj("consumerOrder", st.orderJson(o), "requestParameters", params,
                    "successCbAndroid", "https://" + LansavanServer.API + V2 + "/aggrePay/success/android/cb"));
        });
        r.post(api, V2 + "/aggrePay/success/android/cb", c -> confirm(c, st, st.order(Json.str(c.json(), "order_id")), false));

        // ---- Google Play in-app ----
        r.post(api, V2 + "/google/iap/prepareOrder/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "GOOGLE_INAPP_V2", "GPA.", "GOOGLE_INAPP_V2");
            if (o != null) c.ok(Json.obj("consumerOrder", st.orderJson(o), "productId", Json.str(st.pkg(o.packageId), "titlePlatformSlug"), "obfuscatedAccountId", o.userId));
        });
        r.post(api, V1 + "/google/inapp/success/secure", c -> confirm(c, st, st.order(param(c, "consumerOrderId", "orderId")), true));

        // ---- PayU ----
        r.post(api, V2 + "/payU/prepareOrder/secure/{pkg}", c -> {
            State.Order o = prepare(c, st, "PAY_U", "txn", "PAY_U");
            if (o == null) return;
            State.User u = st.users.get(o.userId);
            c.ok(Json.obj("consumerOrder", st.orderJson(o), "payUParams", Json.obj("key", "lsvstandin", "txnid", o.gatewayOrderId,
                    "amount", String.format("%.2f", o.amount), "productinfo", Json.str(st.pkg(o.packageId), "title"), "firstname", u.fullName,
                    "email", u.email, "phone", u.contact, "surl", "https://" + LansavanServer.API + V2 + "/payU/checkTransaction/secure",
                    "furl", "https://" + LansavanServer.API + V2 + "/payU/checkTransaction/secure")));
        });
        r.post(api, V2 + "/payU/dynamic/hash/secure", c -> {
            if (st.auth(c) == null) return;
            String text = param(c, "hashString", "hash_string");
            if (text == null) c.error(400, 135, "hashString is required");
            else c.ok(Json.obj("hashName", param(c, "hashName", "hash_name"), "hash", sha(text + "lsvstandinsalt")));
        });
        r.post(api, V2 + "/payU/checkTransaction/secure", c -> confirm(c, st, st.order(param(c, "consumerOrderId", "txnid")), true));
    }

    /** Creates an order for the path's package when it offers one of these gateways. */
    private static State.Order prepare(Call c, State st, String gateway, String prefix, String... offeredAs) {
        State.User u = st.auth(c);
        if (u == null) return null;
        JsonObject pkg = st.pkg(c.path.get("pkg"));
        if (pkg == null) {
            c.error(404, 404, "No such subscription package");
            return null;
        }
        boolean offered = false;
        for (String g : offeredAs) offered |= Json.contains(Json.list(pkg, "paymentGatewaysAllowed"), g);
        if (!offered) {
            c.error(400, 136, "This package cannot be paid with " + gateway);
            return null;
        }
        return st.newOrder(u, pkg, gateway, prefix, Json.str(c.json(), "Age"));
    }

    /** The caller's order: paid answers the UserInfo (or a success status), unpaid answers 402. */
    private static void confirm(Call c, State st, State.Order o, boolean userInfoAnswer) {
        State.User u = st.auth(c);
        if (u == null) return;
        if (o == null || !o.userId.equals(u.id)) c.error(404, 404, "No such order");
        else if (!"PAID".equals(o.status)) c.error(402, 137, "Payment not received for order " + o.id);
        else c.ok(userInfoAnswer ? st.userInfo(u) : Json.obj("status", "success", "consumerOrderId", o.id));
    }

    private static String couponStatus(State st, JsonObject coupon) {
        if (st.couponsUsedBy.containsKey(Json.str(coupon, "code")) || "USED".equals(Json.str(coupon, "status"))) return "USED";
        LocalDateTime until = LocalDateTime.parse(Json.str(coupon, "validUntil"), State.TIME);
        return until.isBefore(LocalDateTime.now()) ? "EXPIRED" : Json.str(coupon, "status");
    }

    /** A value from the JSON body, the form body or the query, under either name. */
    private static String param(Call c, String name, String other) {
        JsonObject body = c.json();
        for (String key : new String[]{name, other}) {
            String v = Json.str(body, key, c.form(key));
            if (v != null) return v;
        }
        return null;
    }

    private static String sha(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
