/*
 * Confirm callback for the notification option dialog opened from the home poster image; on
 * confirm, it reruns setLoginViewVisibility so the visible icon matches the saved preference.
 */
package com.lansavan.app.nui.homeScreenNew.fragments;

import com.lansavan.app.commonUtils.alertDialogAndBottomSheets.NotificationOptionDialog;

class LogoutAlertListener implements NotificationOptionDialog.ConfirmListener{
    final HomeFragment homeFragment;
    LogoutAlertListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        homeFragment.setLoginViewVisibility();
    }
}
