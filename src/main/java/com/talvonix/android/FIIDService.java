package com.talvonix.android;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FIIDService extends FirebaseMessagingService {

    final static Timer uploadTimer = new Timer();
    final static Timer retryTimer = new Timer();
    private static boolean tokenUploaded;
    static int uploadRetryDelay = 30;
    static int serverRetryDelay = 30;

    // Called with a refreshed FCM token; stores it and marks it for upload
    @Override
    public void b(String refreshedToken) {
        super.b(refreshedToken);
        try {
            AppState.getInstance().fcmToken = refreshedToken;
            AppLogger.debug("FIIDService", "onTokenRefresh Refreshed token : " + AppState.getInstance().fcmToken);
            AppState.getInstance().tokenPending = true;
            StateStore.getInstance().save(AppState.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("FIIDService", "Exception onTokenRefresh", e);
        }
    }

    //fcm token uploader
    static void uploadFcmToken(final String token) {
        try {
            final String userId = AppState.getInstance().userId;
            final String appKey = AppState.getInstance().appKey;

            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(AppState.getInstance().fcmToken) || AppState.getInstance().tokenUploaded
                    || tokenUploaded) {
                try {

                    uploadTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (!tokenUploaded && !AppState.getInstance().tokenUploaded) {
                                while (true) {
                                    try {
                                        Thread.sleep(uploadRetryDelay * 1000);
                                        AppState.getInstance().fcmToken = FirebaseInstanceId.getInstance().getToken();
                                        AppState.getInstance().tokenPending = true;
                                        StateStore.getInstance().save(AppState.getInstance());
                                        uploadFcmToken(AppState.getInstance().fcmToken);
                                    } catch (InterruptedException ei) {
                                        AppLogger.warn("FIIDService", "sendRegistrationToServer " + ei.getMessage());
                                    }
                                    uploadRetryDelay *= 2;
                                    break;
                                }
                            }
                        }
                    }, uploadRetryDelay * 1000);
                } catch (Exception et) {
                    AppLogger.warn("FIIDService", "Upload Fcm token failed: New : " + et.getMessage());
                }
            } else {
                final JSONObject params = new JSONObject();
                params.put("user", userId);
                params.put("token", token);
                params.put("appkey", appKey);
                params.put("version", AppState.getInstance().getVersionName());
                params.put("versioncode", AppState.getInstance().versionCode);

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        ApiClient.sendToken(params, new ServerCallback() {
                            @Override
                            public void onResponse(final int statusCode, final JSONObject response) {
                                AppLogger.verbose("FIIDService", "FIIDServerResponse: " + response);
                                AppLogger.debug("FIIDService", "FIIDServerStatuscode: " + statusCode);
                                if (response.optBoolean("success")) {
                                    AppLogger.debug("FIIDService", "FCM Token uploaded");
                                    tokenUploaded = true;
                                    AppState.getInstance().tokenUploaded = true;
                                    StateStore.getInstance().save(AppState.getInstance());
                                    Thread.interrupted();
                                    ApiClient.processResponse(response);
                                } else {
                                    try {
                                        retryTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                while (true) {
                                                    try {
                                                        Thread.sleep(serverRetryDelay * 1000);
                                                        uploadFcmToken(AppState.getInstance().fcmToken);
                                                    } catch (InterruptedException ei) {
                                                        AppLogger.warn("FIIDService", "sendRegistrationToServer: " + ei.getMessage());
                                                    }
                                                    serverRetryDelay *= 2;
                                                    break;
                                                }
                                            }
                                        }, serverRetryDelay * 1000);
                                    } catch (Exception e) {
                                       AppLogger.debug("FIIDService", "Exception in server recursion " + e.getMessage());
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            AppLogger.error("FIIDService", "Upload Fcm token failed: ", e);
        }
    }
}
