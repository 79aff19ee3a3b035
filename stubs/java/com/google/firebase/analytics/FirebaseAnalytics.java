// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics: takes the
// events logged, the user id and the user properties the app hands it; nothing is kept or sent
// anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
    }

    public synchronized void setUserId(String id) {
    }

    public synchronized void setUserProperty(String name, String value) {
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
        public static final String SELECT_CONTENT = "select_content";

        protected Event() {
        }
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String GROUP_ID = "group_id";
        public static final String SIGN_UP_METHOD = "sign_up_method";

        protected Param() {
        }
    }
}
