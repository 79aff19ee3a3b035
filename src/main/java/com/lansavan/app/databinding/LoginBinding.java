/*
 * Abstract data-binding base for the login layout. It holds two bound variables, the fragment that
 * handles clicks and the pojo carrying form state, each changed only through an abstract setter a
 * subclass implements. It also exposes the layout's buttons, inputs, cards and spinner as public
 * final fields. The views are fixed at construction; LoginScreenBinding locates them in the
 * inflated layout and passes them in.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.LoginScreenFragmentNew;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.pojos.LoginDataBindingPojo;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Null until a setter assigns it; LoginScreenBinding reads it each time a view is clicked.
     */
    protected LoginScreenFragmentNew fragment;

    public abstract void setFragment(LoginScreenFragmentNew fragment);

    /**
     * Source of the texts and visibilities LoginScreenBinding shows, and target of the edits typed
     * into the two inputs.
     */
    protected LoginDataBindingPojo pojo;

    public abstract void setPojo(LoginDataBindingPojo pojo);

    public final Button loginButton;
    public final TextInputEditText passwordInput;
    public final TextInputEditText userNameInput;
    public final CardView signupCard;
    public final Button registerButton;
    public final CardView socialCard;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout userNameLayout;
    public final ImageView closeButton;
    public final ImageView backButton;
    public final SpinKitView spinner;

    /**
     * Parameters are positional; LoginScreenBinding fills them from slots of its mapBindings
     * array, so reordering them means changing the casts there too. Swapping two arguments of the
     * same type would still compile.
     */
    protected LoginBinding(final Object bindingComponent, final View root,
                           final int localFieldCount,
                           final Button loginButton,
                           final TextInputEditText passwordInput,
                           final TextInputEditText userNameInput,
                           final CardView signupCard,
                           final LoginButton fbButtonFB,
                           final Button registerButton,
                           final CardView socialCard,
                           final TextInputLayout passwordLayout,
                           final TextInputLayout userNameLayout,
                           final ImageView closeButton,
                           final ImageView backButton,
                           final TextView middle,
                           final SpinKitView spinner,
                           final TextView tvorLoginStatic) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.userNameInput = userNameInput;
        this.signupCard = signupCard;
        this.registerButton = registerButton;
        this.socialCard = socialCard;
        this.passwordLayout = passwordLayout;
        this.userNameLayout = userNameLayout;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.spinner = spinner;
    }

}
