// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.FirebaseDynamicLinks: builds
// links, and reads the deep link a dynamic link URL in an intent carries (its "link" parameter);
// an intent without one gives a null result, as for any intent that is not a dynamic link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) return Tasks.forResult(null);
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        if (deepLink == null) return Tasks.forResult(null);
        int minimumVersion;
        String amv = data.getQueryParameter("amv");
        try {
            minimumVersion = amv != null ? Integer.parseInt(amv) : 0;
        } catch (NumberFormatException ignored) {
            minimumVersion = 0;
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(deepLink), minimumVersion, System.currentTimeMillis()));
    }
}
