/*
 * Receives runtime-permission results from the RuntimePermission library through onAccepted and
 * onDenied. Both callbacks and the constructor have empty bodies, so the activity passed in is not
 * kept and no result changes any state.
 */
package com.lansavan.app.nui.homeScreenNew;

import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import java.util.List;

class HomeScreenPermissionListener implements PermissionListener{

    HomeScreenPermissionListener(HomeScreenNewActivity homeScreenNewActivity) {

    }

    @Override
    public void onDenied(RuntimePermission results, List<String> allowedPermissions, List<String> deniedPermissions) {

    }

    @Override
    public void onAccepted(RuntimePermission request, List<String> deniedPermissions) {

    }
}
