// Stand-in for runtime-permission's com.github.florent37.runtimepermission.RuntimePermission: asks
// for runtime permissions (all dangerous ones the manifest requests when none are named). Those
// already granted are accepted at once; the others are asked through a PermissionFragment, and the
// listener hears the answer.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimePermission {

    private static final String TAG = "PERMISSION_FRAGMENT_WEEEEE";

    private final FragmentActivity activity;
    private final List<String> permissionsToRequest = new ArrayList<>();

    public RuntimePermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity).request(permissions);
    }

    public RuntimePermission request(String... permissions) {
        permissionsToRequest.addAll(Arrays.asList(permissions));
        return this;
    }

    public void ask(final PermissionListener listener) {
        final List<String> permissions = permissionsToRequest.isEmpty() ? manifestPermissions() : new ArrayList<>(permissionsToRequest);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onAccepted(this, permissions);
            return;
        }
        PermissionFragment fragment = PermissionFragment.newInstance(missing);
        fragment.setListener((accepted, refusedForever, denied) -> {
            if (refusedForever.isEmpty() && denied.isEmpty()) {
                listener.onAccepted(this, permissions);
            } else {
                listener.onDenied(this, denied, refusedForever);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    private List<String> manifestPermissions() {
        List<String> dangerous = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) return dangerous;
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 0);
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // not a platform permission: nothing to ask at run time
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // own package always exists
        }
        return dangerous;
    }
}
