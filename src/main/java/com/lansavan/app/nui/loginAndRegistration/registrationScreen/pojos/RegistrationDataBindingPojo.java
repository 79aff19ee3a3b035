/*
 * Holds the registration form's full name, email-or-mobile, password and confirm-password fields,
 * plus a show-button flag, as an observable data-binding model. Every setter stores its value and
 * then calls notifyChange(), so bound views re-read all properties, not just the one that changed.
 */
package com.lansavan.app.nui.loginAndRegistration.registrationScreen.pojos;

public class RegistrationDataBindingPojo extends androidx.databinding.BaseObservable {
    /**
     * Text fields start as empty strings, so getters return "" until a setter runs; setters store
     * whatever they are given, including null.
     */
    private String fullName = "";
    private String emailOrMobileNumber = "";
    private String password = "";
    private String confirmPassword = "";
    /**
     * Starts true, so the registration button is shown until something sets it false.
     */
    private boolean isShowRegistrationBtn = true;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String name) {
        this.fullName = name;
        notifyChange();
    }

    public String getEmailOrMobileNumber() {
        return emailOrMobileNumber;
    }

    public void setEmailOrMobileNumber(String emailOrMobileNumber) {
        this.emailOrMobileNumber = emailOrMobileNumber;
        notifyChange();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyChange();
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyChange();
    }

    public boolean isShowRegistrationBtn() {
        return isShowRegistrationBtn;
    }

    public void setShowRegistrationBtn(boolean showRegistrationBtn) {
        isShowRegistrationBtn = showRegistrationBtn;
        notifyChange();
    }
}
