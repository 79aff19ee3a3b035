package com.lansavan.app.fcm;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.oauthUtils.Token;

import java.util.HashMap;
import java.util.Map;

/**
 * Links this device's FCM token to the logged-in account on the backend, so pushes for the
 * account reach the device, and unlinks it on logout.
 */
public class FcmTokenRegistrar {

    /**
     * Does nothing while logged out. Otherwise asks Firebase for the token and posts it as the form
     * field "fcmToken" to ApiUrls.updateFcmUrl.
     */
    public void registerDevice(Activity activity) {
        if (activity == null || !AppUtils.isLoggedIn(activity)) {
            return;
        }
        final String accessToken = OAuthUtils.getToken(activity).getAccessToken();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(activity, fcmToken -> {
            if (fcmToken != null && fcmToken.length() > 0) {
                sendFcmToken(activity, fcmToken, accessToken);
            }
        });
    }

    /**
     * Posts an empty token for the account, so the backend stops sending its pushes here. It runs
     * before the user data is cleared, so the bearer is read now, not when Volley sends.
     */
    public static void clearFcmToken(Activity activity) {
        Token token = OAuthUtils.getToken(activity);
        if (activity == null || token == null) {
            return;
        }
        sendFcmToken(activity, "", token.getAccessToken());
    }

    private static void sendFcmToken(Activity activity, String fcmToken, String accessToken) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.updateFcmUrl,
                response -> Log.d("FcmTokenRegistrar", "FCM token updated"),
                error -> Log.e("FcmTokenRegistrar", "FCM token update failed: " + error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + accessToken);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("fcmToken", fcmToken);
                return params;
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(activity).addToRequestQueue(request, "UPDATE_FCM_TOKEN");
    }
}
