/*
 * Hosts the login and registration screens in one container, starting with registration and
 * swapping fragments on request. The layout is bound to this activity and to loginData.
 * showLoginFragment and showRegistrationFragment change the bottom texts and the login flag
 * through that shared object. A fromScreen extra can briefly show an animated banner, and any
 * touch hides the soft keyboard before normal dispatch.
 */
package com.lansavan.app.nui.loginAndRegistration;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.databinding.LoginOrRegistrationBinding;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.LoginScreenFragmentNew;
import com.lansavan.app.nui.loginAndRegistration.pojos.LoginActivityDataBindingPojo;
import com.lansavan.app.nui.loginAndRegistration.registrationScreen.RegistrationFragmentNew;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LoginOrRegistrationActivityNew extends AppCompatActivity {
    LoginOrRegistrationBinding binding;
    /**
     * One instance for the activity's lifetime, handed to the layout in onCreate. The
     * fragment-switching methods update it to change the bottom prompt texts.
     */
    LoginActivityDataBindingPojo loginData = new LoginActivityDataBindingPojo();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_or_registration_new);
        // Exposes this activity to the layout's binding expressions, so its public methods can be
        // reached from the layout.
        binding.setActivity(this);
        binding.setLoginData(loginData);
        // A missing extra, or any value other than the two known screen names, shows no banner.
        String fromScreen = getIntent().getStringExtra("fromScreen");
        if (fromScreen != null && fromScreen.equals(CommonEnums.POSTERSCREEN.toString())) {
            showMessageBanner("PLEASE SIGN IN AND CONTINUE WATCHING !!!");
        }else if (fromScreen != null && fromScreen.equals(CommonEnums.SUBSCRIPTION_SCREEN.toString())){
            showMessageBanner("PLEASE SUBSCRIBE AND CONTINUE WATCHING !!!");
        }
        // Registration is always the first screen shown, whether or not a banner appears.
        showRegistrationFragment();
    }

    private void showMessageBanner(String message) {
        TextView infoText = binding.rootView.findViewById(R.id.ivInfoText);
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(
                new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf")),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoText.setText(spannableString);

        // Shows the banner with an animation, then hides it 4000 ms later through a Handler on the
        // thread running onCreate.
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_animation);
        Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_animation);
        binding.rootView.startAnimation(showAnimation);
        binding.rootView.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // The hide animation starts and the view becomes GONE at the same moment.
                binding.rootView.startAnimation(hideAnimation);
                 binding.rootView.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(r, 4000);
    }


    public void showLoginFragment() {
        LoginScreenFragmentNew loginFragment = new LoginScreenFragmentNew();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container. Both screens use the tag
        // LOGIN_FRAGMENT, so a lookup by that tag finds whichever screen is showing.
        fragmentTransaction.replace(R.id.rlContainerLoginAndReg, loginFragment, "LOGIN_FRAGMENT");
        fragmentTransaction.commit();
        // Switches the bottom prompt to offer registration and marks login as the current screen.
        loginData.setBottomMainTextViewText(getString(R.string.Register_now));
        loginData.setBottomSecondaryTextViewText(getString(R.string.New_to_Lansavan));
        loginData.setInLoginScreen(true);
    }

    public void showRegistrationFragment() {
        RegistrationFragmentNew loginFragment = new RegistrationFragmentNew();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rlContainerLoginAndReg, loginFragment, "LOGIN_FRAGMENT");
        fragmentTransaction.commit();
        // The reverse of showLoginFragment: the bottom prompt offers login and the login flag is
        // cleared.
        loginData.setBottomMainTextViewText(getString(R.string.Login_now));
        loginData.setBottomSecondaryTextViewText(getString(R.string.Already_have_an_account));
        loginData.setInLoginScreen(false);
    }


    /**
     * Ends the activity; it is public so it can be called through the bound activity.
     */
    public void closeScreen() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The same double wrapping as the password screen: ContextUtils first, then ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }
}
