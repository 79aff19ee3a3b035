// Stand-in for the app's backend (stubs/server): legal texts, support mail (kept in the state),
// refer and earn (referral code, referred users, cashback, payouts), payout accounts and the FAQ.
package com.lansavan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MoreEndpoints {
    private static final String V1 = "/rst/api/v1";

    private MoreEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        String api = LansavanServer.API;

        r.get(api, "/rst/api/v2/contents/fetchClientContent", c -> {
            String type = c.q("clientContentEnum");
            JsonObject legal = cat.root.getAsJsonObject("legal");
            if (type == null || !legal.has(type)) c.error(404, 404, "No content of type " + type);
            else c.ok(Json.obj("clientContentEnum", type, "content", legal.get(type).getAsString()));
        });

        r.post(api, V1 + "/consumer/mailToConsumerSupport/secure", c -> {
            State.User u = st.auth(c);
            if (u != null) support(c, st, u, "LOGGED", "subject", "mailContent");
        });
        r.post(api, V1 + "/consumer/mailToConsumerSupport/unlogged", c -> support(c, st, null, "UNLOGGED", "problemTitle", "problemDescription"));

        r.get(api, V1 + "/referralcode/getReferralCodeByUsername", c -> {
            State.User u = st.auth(c);
            if (u != null) c.ok(Json.obj("referralCode", u.referralCode, "username", u.username));
        });

        r.get(api, V1 + "/consumer/getTotalCashback/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            double total = 0;
            int count = 0;
            for (State.Cashback cb : cashbacks(st, u)) {
                total += cb.amount;
                count++;
            }
            State.User referrer = u.referredBy == null ? null : st.users.get(u.referredBy);
            c.ok(Json.obj("referredBy", referrer == null ? null : referrer.fullName, "totalCashbackAmount", total, "totalCashbacks", count));
        });

        // Cashbacks not yet paid out.
        r.get(api, V1 + "/consumer/getAllPayoutsCount/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            long due = 0;
            for (State.Cashback cb : cashbacks(st, u)) if (!"PAID".equals(cb.status)) due++;
            c.ok(Json.obj("totalAboutToPayout", due));
        });

        // The users this user referred, with the state of the cashback each one earned.
        r.get(api, V1 + "/consumer/getAllReferredToDetails/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            List<State.User> referred = new ArrayList<>();
            for (State.User other : st.users.values()) if (u.id.equals(other.referredBy)) referred.add(other);
            List<JsonObject> rows = new ArrayList<>();
            for (State.User other : referred) {
                String status = "NOT_SUBSCRIBED", transactionId = null;
                for (State.Cashback cb : cashbacks(st, u)) {
                    if (cb.referredId.equals(other.id)) {
                        status = cb.status;
                        transactionId = cb.transactionId;
                    }
                }
                rows.add(Json.obj("referredTo", other.fullName, "referredTime", other.createdAt, "payoutStatus", status,
                        "transactionId", transactionId, "count", referred.size()));
            }
            c.ok(Catalog.page(rows, Catalog.pageParam(c.q("page")), size(c)));
        });

        // The cashback earned from each referred user's paid subscription.
        r.get(api, V1 + "/consumer/getAllReferredToDetailsNew1/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            List<JsonObject> rows = new ArrayList<>();
            List<State.Cashback> list = cashbacks(st, u);
            for (State.Cashback cb : list) {
                State.User other = st.users.get(cb.referredId);
                JsonObject pkg = st.pkg(cb.packageId);
                rows.add(Json.obj("referredTo", other.fullName, "referredTime", other.createdAt, "paymentDateTime", cb.at,
                        "subscriptionPackageTitle", Json.str(pkg, "title"), "subscriptionPackageListedPrice", Double.parseDouble(Json.str(pkg, "listedPrice")),
                        "cashbackAmount", cb.amount, "transactionId", cb.transactionId, "payoutStatus", cb.status, "count", list.size()));
            }
            c.ok(Catalog.page(rows, Catalog.pageParam(c.q("page")), size(c)));
        });

        r.post(api, V1 + "/loginaccess/insertUserLoginReferral/secure", c -> c.ok(Json.obj("status", "success")));

        r.post(api, V1 + "/consumer/getUpi/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject account = st.payoutAccounts.get(u.id);
            if (account == null) c.error(400, 131, "No payout account added");
            else c.ok(account);
        });

        // Adding again replaces the account; updating needs one and keeps what is not sent.
        r.post(api, V1 + "/consumer/addConsumerBankDetails2/secure", c -> saveAccount(c, st, false));
        r.post(api, V1 + "/consumer/updateConsumerBankDetails/secure", c -> saveAccount(c, st, true));

        r.get(api, V1 + "/appQuestions/getByTags/secure", c -> {
            if (st.auth(c) == null) return;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cat.section("faq")) {
                JsonObject q = e.getAsJsonObject();
                if (Json.contains(Json.list(q, "tags"), c.q("tags") == null ? "" : c.q("tags"))) list.add(q);
            }
            c.ok(Catalog.page(list, Catalog.pageParam(c.q("page")), size(c)));
        });
    }

    private static void support(Call c, State st, State.User u, String kind, String subjectKey, String textKey) {
        JsonObject body = c.json();
        String email = Json.str(body, "emailId"), text = Json.str(body, textKey);
        if (email == null || !email.contains("@") || text == null || text.trim().isEmpty()) {
            c.error(400, 113, "Email and a description of the problem are required");
            return;
        }
        State.Message m = new State.Message();
        m.kind = kind;
        m.userId = u == null ? null : u.id;
        m.emailId = email;
        m.contactNumber = Json.str(body, "contactNumber");
        m.subject = Json.str(body, subjectKey);
        m.text = text;
        m.body = body;
        m.at = st.now();
        st.messages.add(m);
        c.ok(Json.obj("status", "success", "ticketId", "TKT" + st.nextSeq()));
    }

    private static void saveAccount(Call c, State st, boolean update) {
        State.User u = st.auth(c);
        if (u == null) return;
        JsonObject old = st.payoutAccounts.get(u.id);
        if (update && old == null) {
            c.error(400, 131, "No payout account added");
            return;
        }
        JsonObject account = update ? old.deepCopy() : new JsonObject();
        for (String key : new String[]{"accountName", "accountNumber", "ifscCode", "upiId", "transferMode"}) {
            String value = Json.str(c.json(), key);
            if (value != null && !value.isEmpty()) account.addProperty(key, value);
        }
        String mode = Json.str(account, "transferMode", "");
        boolean valid = mode.equals("UPI") ? Json.str(account, "upiId", "").matches("[\\w.-]+@[\\w.-]+")
                : mode.equals("BANK_ACCOUNT") && Json.str(account, "accountNumber", "").matches("\\d{6,18}")
                && Json.str(account, "ifscCode", "").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}");
        if (!valid) {
            c.error(400, 114, mode.equals("UPI") ? "Invalid UPI id" : "Invalid bank account details");
            return;
        }
        account.addProperty("id", old == null ? "acc" + st.nextSeq() : Json.str(old, "id"));
        account.addProperty("username", u.username);
        account.addProperty("createdAt", old == null ? st.now() : Json.str(old, "createdAt"));
        account.addProperty("deleted", false);
        st.payoutAccounts.put(u.id, account);
        c.ok(account);
    }

    private static List<State.Cashback> cashbacks(State st, State.User u) {
        List<State.Cashback> list = new ArrayList<>();
        for (State.Cashback cb : st.cashbacks) if (cb.referrerId.equals(u.id)) list.add(cb);
        return list;
    }

    private static int size(Call c) {
        int size = Catalog.pageParam(c.q("size"));
        return size == 0 ? 20 : size;
    }
}
