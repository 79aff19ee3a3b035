// Stand-in for the app's backend (stubs/server): OAuth tokens, registration with OTP, social
// accounts, current user, forgot/change password, profile and avatar upload, logout, device
// reports, FCM token and the Fire TV pairing code.
package com.lansavan.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AccountEndpoints {
    private static final String V1 = "/rst/api/v1";

    private AccountEndpoints() {
    }

    static void register(Router r, Catalog cat, State st) {
        String api = LansavanServer.API;

        // OAuth password grant: form grant_type, username (email or mobile), password, client_id,
        // client_secret (or HTTP Basic). A social account's password is its social id.
        Router.Handler token = c -> oauthToken(c, cat, st);
        r.post(LansavanServer.AUTH, "/rst/oauth/token", token);
        r.post(LansavanServer.WEB, "/rst/oauth/token", token);

        r.get(api, V1 + "/user/currentUser/detailsFull/secure", c -> {
            State.User u = st.auth(c);
            if (u != null) c.ok(st.userInfo(u));
        });

        r.post(api, V1 + "/otp/sendRegisterOTP", c -> {
            String mobile = c.form("mobileNumber");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                c.error(400, 102, "Invalid mobile number");
            } else if (st.userByLogin(mobile) != null) {
                c.error(409, 122, "Mobile number already registered");
            } else {
                String otp = String.valueOf(1000 + new java.util.Random().nextInt(9000));
                st.otps.put(mobile, otp);
                c.ok(Json.obj("status", "success", "message", "OTP sent to " + mobile));
            }
        });

        r.get(api, V1 + "/otp/validate", c -> {
            String mobile = c.q("mobileNumber"), otp = c.q("otpText");
            if (otp != null && otp.equals(st.otps.get(mobile))) {
                st.otps.remove(mobile);
                st.verifiedMobiles.put(mobile, st.now());
                c.ok(Json.obj("status", "success"));
            } else {
                c.error(400, 104, "Invalid OTP");
            }
        });

        r.post(api, V1 + "/consumer/register", c -> register(c, st));

        r.post(api, V1 + "/consumer/forgotPassword", c -> {
            State.User u = st.userByLogin(c.q("communicationDetail"));
            if (u == null) c.error(400, 103, "Email ID or mobile number not registered");
            else if ("FACEBOOK".equals(u.authServiceProvider)) c.error(403, 126, "Facebook accounts cannot reset a password");
            else if ("GOOGLE".equals(u.authServiceProvider)) c.error(403, 127, "Google accounts cannot reset a password");
            else {
                st.passwordResets.add(c.q("communicationDetail"));
                c.ok(Json.obj("status", "success"));
            }
        });

        r.post(api, V1 + "/token/logout", c -> {
            if (st.auth(c) == null) return;
            st.revoke(c.bearer());
            c.ok(Json.obj("status", "success"));
        });

        r.post(api, V1 + "/user/changeProfileConsumer/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject body = c.json();
            String name = Json.str(body, "fullName");
            if (name != null && name.trim().isEmpty()) {
                c.error(400, 106, "Name should not be empty");
                return;
            }
            if (name != null) u.fullName = name.trim();
            if (Json.str(body, "profileImageId") != null) u.profileImageId = Json.str(body, "profileImageId");
            c.ok(st.userInfo(u));
        });

        // Multipart part "lansavanFile"; the answer body is the new file's id, which the images
        // host then serves.
        r.post(api, V1 + "/files/upload", c -> {
            if (st.auth(c) == null) return;
            byte[] file = c.part("lansavanFile");
            if (file == null || file.length == 0) {
                c.error(400, 107, "No file in part lansavanFile");
                return;
            }
            String id = "upl-" + st.token(12);
            st.uploads.put(id, file);
            c.text(200, "text/plain; charset=utf-8", id);
        });

        r.post(api, V1 + "/user/changePasswordConsumer/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            String oldPassword = c.q("oldPassword"), newPassword = c.q("newPassword");
            if (!"LANSAVAN".equals(u.authServiceProvider)) c.error(400, 108, "A social account has no password to change");
            else if (oldPassword == null || !oldPassword.equals(u.password)) c.error(400, 105, "Old password is not matching");
            else if (newPassword == null || newPassword.length() < 6) c.error(400, 109, "Password must be at least 6 characters");
            else {
                u.password = newPassword;
                c.ok(Json.obj("status", "success"));
            }
        });

        // The code a Fire TV shows (State.newTvCode) is associated with the caller's account.
        r.post(api, V1 + "/tv/firetv/associateDevice", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            String code = c.q("otpText");
            if (code == null || !"".equals(st.tvCodes.get(code))) {
                c.error(400, 103, "OTP expired");
            } else {
                st.tvCodes.put(code, u.id);
                c.ok(Json.obj("status", "success", "message", "Device associated"));
            }
        });

        r.post(api, V1 + "/loginaccess/insertUserLoginAccess/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            c.ok(Json.obj("status", "success"));
        });

        r.post(api, V1 + "/consumer/updateFCM/secure", c -> {
            State.User u = st.auth(c);
            if (u == null) return;
            JsonObject body = c.json();
            String fcm = null;
            for (String key : new String[]{"fcmToken", "token", "deviceToken", "fcmId"}) {
                if (fcm == null) fcm = Json.str(body, key, c.form(key));
            }
            if (fcm == null) {
                c.error(400, 110, "No FCM token");
                return;
            }
            c.ok(Json.obj("status", "success"));
        });
    }

    private static void oauthToken(Call c, Catalog cat, State st) {
        String clientId = c.form("client_id"), secret = c.form("client_secret");
        String basic = c.header("Authorization");
        if (basic != null && basic.regionMatches(true, 0, "basic ", 0, 6)) {
            String[] pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            clientId = pair[0];
            secret = pair.length > 1 ? pair[1] : "";
        }
        JsonObject client = Catalog.byId(cat.section("oauthClients"), "clientId", clientId);
        if (client == null || !Json.str(client, "clientSecret").equals(secret)) {
            c.json(401, Json.obj("error", "invalid_client", "error_description", "Bad client credentials"));
            return;
        }
        State.Session session;
        if ("refresh_token".equals(c.form("grant_type"))) {
            State.Session old = st.sessionByRefresh(c.form("refresh_token"));
            if (old == null || !st.users.containsKey(old.userId)) {
                c.json(400, Json.obj("error", "invalid_grant", "error_description", "Invalid refresh token"));
                return;
            }
            st.revoke(old.access);
            session = st.issue(st.users.get(old.userId));
        } else if ("password".equals(c.form("grant_type"))) {
            State.User u = st.userByLogin(c.form("username"));
            if (u == null) {
                c.json(401, Json.obj("error", "unauthorized", "error_description", "User is not registered"));
                return;
            }
            if (!st.passwordMatches(u, c.form("password"))) {
                c.json(400, Json.obj("error", "invalid_grant", "error_description", "Bad credentials"));
                return;
            }
            session = st.issue(u);
        } else {
            c.json(400, Json.obj("error", "unsupported_grant_type", "error_description", "Unsupported grant type"));
            return;
        }
        c.ok(Json.obj("access_token", session.access, "token_type", "bearer", "refresh_token", session.refresh,
                "expires_in", State.TOKEN_SECONDS, "scope", "read write"));
    }

    /**
     * Email or mobile (after a validated OTP) accounts, and GOOGLE/FACEBOOK accounts whose social
     * id is what the provider answers for idToken (State.linkSocialToken), else idToken itself.
     * A taken email answers 409 with code 124 (held by a Facebook account), 125 (Google) or 123.
     */
    private static void register(Call c, State st) {
        JsonObject b = c.json();
        String provider = Json.str(b, "authServiceProvider", "LANSAVAN").toUpperCase();
        String name = Json.str(b, "fullName", "").trim(), email = Json.str(b, "email"), mobile = Json.str(b, "contact");
        email = email == null || email.trim().isEmpty() ? null : email.trim();
        mobile = mobile == null || mobile.trim().isEmpty() ? null : mobile.trim();
        boolean social = provider.equals("GOOGLE") || provider.equals("FACEBOOK");
        if (!social && !provider.equals("LANSAVAN")) {
            c.error(400, 100, "Unknown auth service provider");
            return;
        }
        if (name.isEmpty() || (email == null && mobile == null) || (social && email == null)) {
            c.error(400, 101, "Full name and email or mobile number are required");
            return;
        }
        State.User holder = st.userByLogin(email);
        if (holder != null) {
            int code = "FACEBOOK".equals(holder.authServiceProvider) ? 124 : "GOOGLE".equals(holder.authServiceProvider) ? 125 : 123;
            c.error(409, code, "Email already registered");
            return;
        }
        if (mobile != null && st.userByLogin(mobile) != null) {
            c.error(409, 122, "Mobile number already registered");
            return;
        }
        String password = Json.str(b, "password"), socialId = null;
        if (social) {
            String idToken = Json.str(b, "idToken");
            if (idToken == null || idToken.isEmpty()) {
                c.error(401, 111, "The social sign-in could not be verified");
                return;
            }
            socialId = st.socialTokens.getOrDefault(idToken, idToken);
            password = null;
        } else {
            if (password == null || password.length() < 6) {
                c.error(400, 109, "Password must be at least 6 characters");
                return;
            }
            if (email == null && !st.verifiedMobiles.containsKey(mobile)) {
                c.error(400, 112, "Mobile number not verified");
                return;
            }
        }
        State.User u = st.newUser(name, email, mobile, password, provider, socialId, Json.str(b, "profileImageId"), Json.str(b, "referralCode"));
        if (mobile != null) st.verifiedMobiles.remove(mobile);
        c.ok(st.userInfo(u));
    }
}
