/*
 * Bridges the OTP dialog back to the registration fragment: an entered code is passed to
 * validateOtp for checking on the server, and cancelling the dialog shows the registration button
 * again so the user can resubmit.
 */
package com.lansavan.app.nui.loginAndRegistration.registrationScreen;

import com.lansavan.app.nui.loginAndRegistration.CustomAlertDilogBox.AcceptOtpDialog;

class OtpDialogCallback implements AcceptOtpDialog.OtpActionListener {

    final RegistrationFragmentNew fragment;

    OtpDialogCallback(RegistrationFragmentNew registrationFragment) {
        fragment = registrationFragment;
    }
    @Override
    public void onOtpEntered(String otp) {
        fragment.validateOtp(otp);
    }

    @Override
    public void onCancelled() {
        fragment.registrationData.setShowRegistrationBtn(true);
    }
}
