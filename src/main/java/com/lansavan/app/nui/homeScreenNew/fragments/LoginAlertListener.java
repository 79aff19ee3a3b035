/*
 * Confirm callback for the notification option dialog opened from the home logo; on confirm, it
 * reruns setLoginViewVisibility so the visible icon matches the saved preference.
 */
package com.lansavan.app.nui.homeScreenNew.fragments;

import com.lansavan.app.commonUtils.alertDialogAndBottomSheets.NotificationOptionDialog;

class LoginAlertListener implements NotificationOptionDialog.ConfirmListener{
    final HomeFragment homeFragment;
    LoginAlertListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        homeFragment.setLoginViewVisibility();
    }
}
