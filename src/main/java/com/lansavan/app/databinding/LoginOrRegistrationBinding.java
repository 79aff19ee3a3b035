/*
 * Declares the abstract binding for the login or registration screen, holding the activity and
 * login data variables whose setters the concrete binding implements. Of the four views its
 * constructor receives, only rootView is kept as a field.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.loginAndRegistration.pojos.LoginActivityDataBindingPojo;

public abstract class LoginOrRegistrationBinding extends ViewDataBinding  {

    protected LoginOrRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView
        ,ImageView logoImage
        ,LinearLayout loginOrRegistrationScreenContainerAbove
        ,RelativeLayout loginOrRegistrationScreenContainerCenter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    // variables
    protected LoginOrRegistrationActivityNew loginActivity;
    protected LoginActivityDataBindingPojo loginData;


    public abstract void setActivity(LoginOrRegistrationActivityNew Activity);
    public abstract void setLoginData(LoginActivityDataBindingPojo LoginData);

    // views
    public final View rootView;

}
