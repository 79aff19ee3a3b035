// Stand-in for the app's backend (stubs/server): everything the server learns while it runs, in
// memory: accounts, tokens, OTPs, watch progress, orders, coupons used, referrals and cashback,
// payout accounts, support messages, uploads, TV codes. It starts with the data file's demo users
// only. The public methods are the hooks a test uses to read it or to set what only a test may set
// (an order paid, a coupon issued, a social provider's answer, a TV's pairing code). Every request handler runs
// holding this object's lock (see Router), and so does every public method here.
package com.lansavan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final long TOKEN_SECONDS = 24 * 3600;

    public static final class User {
        public String id, username, fullName, email, contact, authServiceProvider, profileImageId, referralCode, referredBy, createdAt;
        String password, socialId;
        /** null until a coupon or a paid order gives one. */
        public Subscription subscription;
    }

    public static final class Subscription {
        public String packageId, start, end, gateway, paymentRef, orderId;
    }

    public static final class Order {
        public String id, gatewayOrderId, userId, packageId, gateway, currency = "INR", age, createdAt;
        public double amount;
        /** CREATED until a test marks it paid (markOrderPaid), then PAID. */
        public String status = "CREATED";
        public String paymentId;
    }

    public static final class Message {
        /** LOGGED (mailToConsumerSupport/secure) or UNLOGGED. */
        public String kind, userId, emailId, contactNumber, subject, text, at;
        public JsonObject body;
    }

    public static final class Progress {
        public String userId, titleId, videoId, language, at;
        public long seconds;
        long seq;
    }

    static final class Session {
        String access, refresh, userId;
        long expiresAt;
    }

    static final class Cashback {
        String referrerId, referredId, orderId, packageId, status = "CREATED", transactionId, at;
        double amount;
    }

    private final Catalog catalog;
    private final Random random = new Random();
    private int seq;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> otps = new HashMap<>(), verifiedMobiles = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> couponsUsedBy = new HashMap<>();
    final Map<String, JsonObject> payoutAccounts = new HashMap<>();
    final List<Cashback> cashbacks = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<String> passwordResets = new ArrayList<>();
    final List<Progress> progress = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** TV pairing code -> the user it was associated with ("" while pending). */
    final Map<String, String> tvCodes = new HashMap<>();
    /** A social provider's token -> the social id the provider would answer for it. */
    final Map<String, String> socialTokens = new HashMap<>();
    /** Stream/download grant -> "file|expiry millis". */
    final Map<String, String> grants = new HashMap<>();
    /** The coupons the server knows: the data file's, none of them redeemable, and those a test issued. */
    JsonArray coupons;
    /** The version file the app checks for updates and maintenance (status host). */
    JsonObject appVersion;
    /** Where the geo look-up places the caller; null means the data file's location. */
    JsonObject location;

    State(Catalog catalog) {
        this.catalog = catalog;
        reset();
    }

    // ---------------- hooks for tests ----------------

    /** Forgets everything learnt since the start; the data file's demo users are there again. */
    public synchronized void reset() {
        seq = 1000;
        users.clear(); sessions.clear(); otps.clear(); verifiedMobiles.clear(); orders.clear(); couponsUsedBy.clear();
        payoutAccounts.clear(); cashbacks.clear(); messages.clear(); passwordResets.clear(); progress.clear();
        uploads.clear(); tvCodes.clear(); socialTokens.clear(); grants.clear();
        coupons = catalog.section("coupons").deepCopy();
        appVersion = catalog.root.getAsJsonObject("version").deepCopy();
        location = null;
        for (JsonElement e : catalog.section("demoUsers")) {
            JsonObject d = e.getAsJsonObject();
            User referrer = userByLogin(Json.str(d, "referredBy"));
            User u = newUser(Json.str(d, "fullName"), Json.str(d, "email"), Json.str(d, "contact"), Json.str(d, "password"), "LANSAVAN", null, null,
                    referrer == null ? null : referrer.referralCode);
            // A referred user's paid subscription earns the referrer cashback; a payout id marks it paid out.
            if (Json.str(d, "subscribedTo") == null) continue;
            activate(u, pkg(Json.str(d, "subscribedTo")), "RAZORPAY", "pay_seed" + u.id, "seed-" + u.id);
            if (u.referredBy == null) continue;
            Cashback cb = cashbacks.get(cashbacks.size() - 1);
            cb.transactionId = Json.str(d, "payoutTransactionId");
            if (cb.transactionId != null) cb.status = "PAID";
        }
    }

    /** Places the caller in another country (the geo look-up's answer); stateCode may be null. */
    public synchronized void locateIn(String countryCode, String stateCode) {
        location = Json.obj("ip", "127.0.0.1", "countryCode", countryCode, "stateCode", stateCode);
    }

    /** The caller's location as the geo look-up answers it. */
    JsonObject location() {
        return location != null ? location : catalog.root.getAsJsonObject("location");
    }

    /** The OTP last sent to this mobile number and not yet used, or null. */
    public synchronized String lastOtp(String mobileNumber) {
        return otps.get(mobileNumber);
    }

    public synchronized List<Message> supportMessages() {
        return new ArrayList<>(messages);
    }

    /** The email ids / mobile numbers a reset link was sent to, in order. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** A user by email or mobile number, or null. */
    public synchronized User user(String login) {
        return userByLogin(login);
    }

    /** Registers an account directly (as registerUrl would) and returns it. */
    public synchronized User createUser(String fullName, String email, String mobile, String password) {
        return newUser(fullName, email, mobile, password, "LANSAVAN", null, null, null);
    }

    /**
     * The gateway reports this order paid (what its webhook does): the order becomes PAID and the
     * user's subscription ACTIVE. Takes the order id or the gateway's order id. The only way an
     * order gets paid.
     */
    public synchronized void markOrderPaid(String orderId) {
        Order o = order(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        if ("PAID".equals(o.status)) return;
        o.status = "PAID";
        o.paymentId = "pay_" + token(14);
        activate(users.get(o.userId), pkg(o.packageId), o.gateway, o.paymentId, o.id);
    }

    /** Issues a NEW coupon for a package, valid for a day: the only way a coupon can be redeemed. */
    public synchronized void issueCoupon(String code, String packageId) {
        coupons.add(Json.obj("code", code, "packageId", packageId, "status", "NEW", "validUntil", LocalDateTime.now().plusDays(1).format(TIME)));
    }

    /** Moves the user's subscription end into the past, so it reads EXPIRED. */
    public synchronized void expireSubscription(String login) {
        User u = userByLogin(login);
        if (u == null || u.subscription == null) throw new IllegalArgumentException("No subscription for " + login);
        u.subscription.end = LocalDateTime.now().minusDays(1).format(TIME);
    }

    /** Ends every stream and download link given so far (their six hours are up), as time would. */
    public synchronized void expireLinks() {
        grants.replaceAll((g, v) -> v.substring(0, v.lastIndexOf('|')) + "|0");
    }

    /** A code a TV shows while it waits to be associated with an account (associateDevice). */
    public synchronized String newTvCode() {
        String code = String.valueOf(100000 + random.nextInt(900000));
        tvCodes.put(code, "");
        return code;
    }

    /** The user id a TV code was associated with, "" while pending, null for an unknown code. */
    public synchronized String tvCodeUser(String code) {
        return tvCodes.get(code);
    }

    /** What the social provider answers for a token: the account's social id. */
    public synchronized void linkSocialToken(String token, String socialId) {
        socialTokens.put(token, socialId);
    }

    /** The watch progress recorded for a user (by email or mobile), newest first. */
    public synchronized List<Progress> watchProgress(String login) {
        User u = userByLogin(login);
        List<Progress> list = new ArrayList<>();
        for (Progress p : progress) if (u != null && p.userId.equals(u.id)) list.add(0, p);
        return list;
    }

    /** The payout account (UPI or bank) a user (by email or mobile) saved, or null. */
    public synchronized JsonObject payoutAccount(String login) {
        User u = userByLogin(login);
        return u == null || payoutAccounts.get(u.id) == null ? null : payoutAccounts.get(u.id).deepCopy();
    }

    /**
     * What the version file says from now on: the latest and minimum Android version codes, and
     * whether the service is up (false = maintenance, with the data file's message).
     */
    public synchronized void setAppVersion(int latest, int minimum, boolean enabled) {
        JsonObject android = appVersion.getAsJsonObject("android");
        android.addProperty("latest", String.valueOf(latest));
        android.addProperty("minimum", String.valueOf(minimum));
        android.addProperty("enabled", enabled);
    }

    // ---------------- accounts and tokens ----------------

    String now() {
        return LocalDateTime.now().format(TIME);
    }

    String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    int nextSeq() {
        return ++seq;
    }

    User userByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.email) || login.equals(u.contact)) return u;
        }
        return null;
    }

    User userByReferralCode(String code) {
        for (User u : users.values()) if (code != null && code.equalsIgnoreCase(u.referralCode)) return u;
        return null;
    }

    User newUser(String fullName, String email, String contact, String password, String provider, String socialId,
                 String profileImageId, String referredByCode) {
        User u = new User();
        int n = nextSeq();
        u.id = "usr" + n;
        u.username = "lsv" + (100000 + n);
        u.referralCode = u.username.toUpperCase();
        u.fullName = fullName;
        u.email = email == null || email.isEmpty() ? null : email;
        u.contact = contact == null || contact.isEmpty() ? null : contact;
        u.password = password;
        u.authServiceProvider = provider;
        u.socialId = socialId;
        u.profileImageId = profileImageId;
        User referrer = userByReferralCode(referredByCode);
        u.referredBy = referrer == null ? null : referrer.id;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** Social accounts log in with their social id as password, others with their password. */
    boolean passwordMatches(User u, String password) {
        String expected = "LANSAVAN".equals(u.authServiceProvider) ? u.password : u.socialId;
        return expected != null && expected.equals(password);
    }

    Session issue(User u) {
        Session s = new Session();
        s.access = token(32);
        s.refresh = token(32);
        s.userId = u.id;
        s.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        sessions.put(s.access, s);
        return s;
    }

    Session sessionByRefresh(String refresh) {
        for (Session s : sessions.values()) if (s.refresh.equals(refresh)) return s;
        return null;
    }

    /** The user of a live access token, or null. */
    User userByToken(String access) {
        Session s = access == null ? null : sessions.get(access);
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return users.get(s.userId);
    }

    /** The caller's user; without a live bearer token the call is answered 401 and null returned. */
    User auth(Call c) {
        User u = userByToken(c.bearer());
        if (u == null) c.json(401, Json.obj("error", "invalid_token", "error_description", "Full authentication is required", "status", 401));
        return u;
    }

    /** False (and a 401 answer) when the call carries a bearer token that is not live. */
    boolean tokenUsable(Call c) {
        if (c.bearer() == null || userByToken(c.bearer()) != null) return true;
        c.json(401, Json.obj("error", "invalid_token", "error_description", "Access token expired", "status", 401));
        return false;
    }

    void revoke(String access) {
        sessions.remove(access);
    }

    // ---------------- subscriptions and orders ----------------

    JsonObject pkg(String id) {
        return Catalog.byId(catalog.section("packages"), "id", id);
    }

    /** ACTIVE, EXPIRED, or null without a subscription. */
    static String status(User u) {
        if (u == null || u.subscription == null) return null;
        return LocalDateTime.parse(u.subscription.end, TIME).isAfter(LocalDateTime.now()) ? "ACTIVE" : "EXPIRED";
    }

    static boolean active(User u) {
        return "ACTIVE".equals(status(u));
    }

    /** Starts or extends the user's subscription by the package's days. */
    void activate(User u, JsonObject pkg, String gateway, String paymentRef, String orderId) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime from = active(u) ? LocalDateTime.parse(u.subscription.end, TIME) : now;
        Subscription s = new Subscription();
        s.packageId = Json.str(pkg, "id");
        s.start = active(u) ? u.subscription.start : now.format(TIME);
        s.end = from.plusDays(Json.num(pkg, "durationDays", 30)).format(TIME);
        s.gateway = gateway;
        s.paymentRef = paymentRef;
        s.orderId = orderId;
        u.subscription = s;
        if (orderId != null && u.referredBy != null) {
            Cashback c = new Cashback();
            c.referrerId = u.referredBy;
            c.referredId = u.id;
            c.orderId = orderId;
            c.packageId = s.packageId;
            c.amount = Math.round(Double.parseDouble(Json.str(pkg, "listedPrice", "0")) * Json.num(catalog.root, "referralCashbackPercent", 10)) / 100.0;
            c.at = now.format(TIME);
            cashbacks.add(c);
        }
    }

    Order newOrder(User u, JsonObject pkg, String gateway, String gatewayPrefix, String age) {
        Order o = new Order();
        o.id = "ord_" + token(16);
        o.gatewayOrderId = gatewayPrefix + token(14);
        o.userId = u.id;
        o.packageId = Json.str(pkg, "id");
        o.gateway = gateway;
        o.amount = Double.parseDouble(Json.str(pkg, "listedPrice", "0"));
        o.age = age;
        o.createdAt = now();
        orders.put(o.id, o);
        return o;
    }

    /** An order by its id or by the gateway's order id. */
    Order order(String id) {
        if (id == null) return null;
        if (orders.containsKey(id)) return orders.get(id);
        for (Order o : orders.values()) if (id.equals(o.gatewayOrderId)) return o;
        return null;
    }

    /** The ConsumerOrder the app parses. */
    JsonObject orderJson(Order o) {
        return Json.obj("id", o.id, "consumerId", o.userId, "orderStatus", o.status, "paymentGateway", o.gateway, "createdAt", o.createdAt,
                "subscriptionPackage", pkg(o.packageId),
                "orderDetails", Json.obj("orderId", o.gatewayOrderId, "amount", o.amount, "currency", o.currency, "receipt", o.id));
    }

    /** The UserInfo the app parses (never the password). */
    JsonObject userInfo(User u) {
        JsonObject sub = null;
        if (u.subscription != null) {
            Subscription s = u.subscription;
            sub = Json.obj("consumerId", u.id, "subscriptionStatus", status(u), "subscriptionStartDateTime", s.start,
                    "subscriptionEndDateTime", s.end, "subscriptionPackage", pkg(s.packageId), "adminGenerated", false,
                    "paymentReference", Json.obj("paymentGatewayRefID", s.paymentRef, "paymentGateway", s.gateway, "consumerOrderId", s.orderId));
        }
        return Json.obj("id", u.id, "username", u.username, "fullName", u.fullName, "email", u.email, "contact", u.contact,
                "authServiceProvider", u.authServiceProvider, "profileImageId", u.profileImageId, "country", "India",
                "createdAt", u.createdAt, "referralCode", u.referralCode, "consumerSubscription", sub);
    }

    // ---------------- stream and download grants ----------------

    /** A grant lets the holder fetch one file of the CDN host for six hours. */
    String grant(String file) {
        String g = token(24);
        grants.put(g, file + "|" + (System.currentTimeMillis() + 6 * 3600 * 1000L));
        return g;
    }

    boolean granted(String grant, String file) {
        String v = grant == null ? null : grants.get(grant);
        if (v == null) return false;
        int bar = v.lastIndexOf('|');
        return v.substring(0, bar).equals(file) && Long.parseLong(v.substring(bar + 1)) > System.currentTimeMillis();
    }
}
