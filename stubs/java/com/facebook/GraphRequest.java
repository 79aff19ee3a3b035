// Stand-in for the Facebook SDK's com.facebook.GraphRequest. There is no Graph API here: a "me"
// request answers (on the main thread) with the profile JSON a test stored for that token with
// setMeResponse, limited to the requested fields, and otherwise fails with a null object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    private static final Map<String, JSONObject> ME_RESPONSES = new HashMap<>();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Test hook: the "me" object the Graph API holds for a token. */
    public static synchronized void setMeResponse(String accessToken, JSONObject me) {
        if (me == null) {
            ME_RESPONSES.remove(accessToken);
        } else {
            ME_RESPONSES.put(accessToken, me);
        }
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me;
            synchronized (GraphRequest.class) {
                me = accessToken != null ? ME_RESPONSES.get(accessToken.getToken()) : null;
            }
            GraphResponse response;
            JSONObject result = null;
            if (me == null) {
                response = new GraphResponse(this, null, "An active access token must be used to query information about the current user.");
            } else {
                result = select(me, parameters.getString("fields"));
                response = new GraphResponse(this, result, null);
            }
            if (callback != null) callback.onCompleted(result, response);
        });
    }

    private static JSONObject select(JSONObject me, String fields) {
        if (fields == null || fields.isEmpty()) return me;
        JSONObject result = new JSONObject();
        for (String field : fields.split(",")) {
            String name = field.trim();
            try {
                if (me.has(name)) result.put(name, me.get(name));
            } catch (JSONException ignored) {
                // has() was checked
            }
        }
        try {
            if (!result.has("id") && me.has("id")) result.put("id", me.get("id"));
        } catch (JSONException ignored) {
            // has() was checked
        }
        return result;
    }
}
