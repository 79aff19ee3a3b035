package com.lansavan.app.nui.homeScreenNew;

import com.github.florent37.runtimepermission.callbacks.d;

import java.util.List;

/**
 * Permission callback whose constructor ignores the activity it is given; both callbacks are
 * empty, so granted and denied lists are dropped.
 */
class HomeScreenPermissionListener implements d{

    HomeScreenPermissionListener(HomeScreenNewActivity homeScreenNewActivity) {

    }

    @Override
    public void a(com.github.florent37.runtimepermission.d results, List<String> allowedPermissions, List<String> deniedPermissions) {

    }

    @Override
    public void b(com.github.florent37.runtimepermission.d request, List<String> deniedPermissions) {

    }
}
