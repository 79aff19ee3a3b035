/*
 * Observable state for the login form: the username and password the layout edits, plus two flags
 * that decide whether the login button or the spinner shows. Each setter stores its value and then
 * notifies BR._all, which makes data binding re-evaluate every bound expression, not only the one
 * that changed.
 */
package com.lansavan.app.nui.loginAndRegistration.loginScreenNew.pojos;

import androidx.databinding.BaseObservable;

import com.lansavan.app.BR;

public class LoginDataBindingPojo extends BaseObservable {

    /**
     * Starts empty rather than null, so validateAndLogin's equals and isEmpty checks work before
     * the user types anything.
     */
    private String userName = "";

    private String password = "";

    /**
     * Starts with the button shown and the spinner hidden; the fragment's showSpinner and
     * showLoginForm set both flags together so the two stay opposite.
     */
    private boolean isLoginBtnVisible = true;

    private boolean isSpinnerVisible = false;

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
        this.notifyPropertyChanged(BR._all);
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        this.notifyPropertyChanged(BR._all);
    }

    public boolean isLoginBtnVisible() {
        return this.isLoginBtnVisible;
    }

    public void setLoginBtnVisible(boolean loginBtnVisible) {
        this.isLoginBtnVisible = loginBtnVisible;
        notifyPropertyChanged(BR._all);
    }

    public boolean isSpinnerVisible() {
        return this.isSpinnerVisible;
    }

    public void setSpinnerVisible(boolean spinnerVisible) {
        this.isSpinnerVisible = spinnerVisible;
        notifyPropertyChanged(BR._all);
    }
}
