/*
 * Observable state for the login activity's screen: a flag telling whether the login screen is
 * showing, and the two texts of the bottom prompt. Each setter stores its value and then notifies
 * BR._all, so every bound view refreshes at once. Nothing here links the flag to the texts, so
 * callers set each one separately.
 */
package com.lansavan.app.nui.loginAndRegistration.pojos;

import androidx.databinding.BaseObservable;

import com.lansavan.app.BR;

public class LoginActivityDataBindingPojo extends BaseObservable {

    private boolean isInLoginScreen = true;

    /**
     * Default texts, shown until a caller replaces them through the setters.
     */
    private String bottomMainTextViewText = "Sign up now";

    private String bottomSecondaryTextViewText = "New to Acme  ?";

    public boolean isInLoginScreen() {
        return this.isInLoginScreen;
    }

    public void setInLoginScreen(boolean inLoginScreen) {
        this.isInLoginScreen = inLoginScreen;
        notifyPropertyChanged(BR._all);
    }

    public String getBottomMainTextViewText() {
        return this.bottomMainTextViewText;
    }

    public void setBottomMainTextViewText(String bottomMainTextViewText) {
        this.bottomMainTextViewText = bottomMainTextViewText;
        notifyPropertyChanged(BR._all);
    }

    public String getBottomSecondaryTextViewText() {
        return this.bottomSecondaryTextViewText;
    }

    public void setBottomSecondaryTextViewText(String bottomSecondaryTextViewText) {
        this.bottomSecondaryTextViewText = bottomSecondaryTextViewText;
        notifyPropertyChanged(BR._all);
    }
}
