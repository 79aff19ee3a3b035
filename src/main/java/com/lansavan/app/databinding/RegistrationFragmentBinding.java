/*
 * Declares the abstract binding for the registration screen. It exposes the submit button, terms
 * checkbox, four text inputs with their layouts and icons, the email and social cards, a progress
 * spinner and an error text. Two protected variables hold the registration fragment and its pojo;
 * this class never assigns them, and a subclass supplies them through setFragment and setPojo.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.loginAndRegistration.registrationScreen.RegistrationFragmentNew;
import com.lansavan.app.nui.loginAndRegistration.registrationScreen.pojos.RegistrationDataBindingPojo;

public abstract class RegistrationFragmentBinding extends ViewDataBinding {

    // views
    public final android.widget.Button submitButton;
    public final android.widget.CheckBox termsCheckBox;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText mobileInput;
    public final androidx.cardview.widget.CardView emailCard;
    public final androidx.cardview.widget.CardView socialCard;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout mobileLayout;
    public final android.widget.ImageView emailIcon;
    public final android.widget.ImageView passwordIcon;
    public final android.widget.ImageView nameIcon;
    public final android.widget.ImageView mobileIcon;
    public final com.github.ybq.android.spinkit.SpinKitView progressSpinner;
    public final android.widget.TextView errorText;
    // variables
    protected RegistrationFragmentNew mRegistrationFragment;
    /**
     * Starts null like mRegistrationFragment; nothing in this class sets or reads it.
     */
    protected RegistrationDataBindingPojo mRegistrationPojo;

    /**
     * Arguments are matched by position, and several share a type (four TextInputEditText, four
     * TextInputLayout, four ImageView), so their order must follow the parameter list exactly.
     * facebookLoginButton, headerText and subtitleText are taken in but not kept, so those views
     * cannot be reached through this binding.
     */
    protected RegistrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.CheckBox termsCheckBox
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputEditText mobileInput
        , androidx.cardview.widget.CardView emailCard
        , com.facebook.login.widget.LoginButton facebookLoginButton
        , androidx.cardview.widget.CardView socialCard
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout mobileLayout
        , android.widget.ImageView emailIcon
        , android.widget.ImageView passwordIcon
        , android.widget.ImageView nameIcon
        , android.widget.ImageView mobileIcon
        , android.widget.TextView headerText
        , com.github.ybq.android.spinkit.SpinKitView progressSpinner
        , android.widget.TextView subtitleText
        , android.widget.TextView errorText
        ) {
        // Only after the base constructor has received the component, root and observable field
        // count are the view references copied into the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.emailCard = emailCard;
        this.socialCard = socialCard;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.nameLayout = nameLayout;
        this.mobileLayout = mobileLayout;
        this.emailIcon = emailIcon;
        this.passwordIcon = passwordIcon;
        this.nameIcon = nameIcon;
        this.mobileIcon = mobileIcon;
        this.progressSpinner = progressSpinner;
        this.errorText = errorText;
    }

    /**
     * Left to the subclass; this class declares the hook but does no binding work itself.
     */
    public abstract void setFragment(RegistrationFragmentNew Fragment);

    /**
     * Left to the subclass, like setFragment.
     */
    public abstract void setPojo(RegistrationDataBindingPojo Pojo);

}
