// Stand-in for runtime-permission's com.github.florent37.runtimepermission.PermissionFragment: a
// headless fragment that asks the system for permissions and hands back the answer.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    private static final String LIST_PERMISSIONS = "LIST_PERMISSIONS";
    private static final int REQUEST_CODE = 23;

    interface PermissionListener {
        void onRequestPermissionsResult(List<String> accepted, List<String> refusedForever, List<String> denied);
    }

    private PermissionListener listener;
    private final List<String> permissions = new ArrayList<>();

    public static PermissionFragment newInstance(List<String> permissions) {
        Bundle args = new Bundle();
        args.putStringArrayList(LIST_PERMISSIONS, new ArrayList<>(permissions));
        PermissionFragment fragment = new PermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> asked = getArguments() != null ? getArguments().getStringArrayList(LIST_PERMISSIONS) : null;
        if (asked != null) permissions.addAll(asked);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        } else {
            removeFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        List<String> accepted = new ArrayList<>();
        List<String> refusedForever = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                accepted.add(permissions[i]);
            } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                denied.add(permissions[i]);
            } else {
                refusedForever.add(permissions[i]);
            }
        }
        this.permissions.clear();
        if (listener != null) listener.onRequestPermissionsResult(accepted, refusedForever, denied);
        removeFragment();
    }

    private void removeFragment() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
