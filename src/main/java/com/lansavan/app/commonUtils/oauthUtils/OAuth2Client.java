package com.lansavan.app.commonUtils.oauthUtils;

import com.google.gson.Gson;
import com.lansavan.app.commonUtils.eventBusEvents.LoginFailedEventNonSocial;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * OAuth2 password grant against site + "/oauth/token". getAccessToken blocks, so it must run off
 * the main thread.
 */
public class OAuth2Client {

    private final String username;
    private final String password;
    private final String clientId;
    private final String clientSecret;
    private final String site;

    public OAuth2Client(String username, String password, String clientId, String clientSecret, String site) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.site = site;
    }

    /**
     * Returns the token on HTTP 200. Any other status (400 wrong password, 401 unknown user) or an
     * I/O failure (status 0) returns null and posts a LoginFailedEventNonSocial with that status
     * and the username.
     */
    public Token getAccessToken() {
        int statusCode = 0;
        try {
            String body = "grant_type=password"
                    + "&username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&client_id=" + URLEncoder.encode(clientId, "UTF-8")
                    + "&client_secret=" + URLEncoder.encode(clientSecret, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(site + "/oauth/token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(40000);
            connection.setReadTimeout(40000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                StringBuilder response = new StringBuilder();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        response.append(line);
                    }
                }
                Token token = new Gson().fromJson(response.toString(), Token.class);
                if (token != null && token.getAccessToken() != null) {
                    token.setIssuedAt(System.currentTimeMillis());
                    return token;
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginFailedEventNonSocial event = new LoginFailedEventNonSocial();
        event.setEmailId(username);
        event.setStatusCode(statusCode);
        EventBus.getDefault().post(event);
        return null;
    }
}
