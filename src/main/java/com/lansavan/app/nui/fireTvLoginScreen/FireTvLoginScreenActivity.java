/*
 * Lets a signed-in user link a Fire TV by typing the code the TV shows. When Login is pressed with
 * a non-empty code, the button is swapped for a spinner and a Volley POST is sent to the
 * associate-device URL with the code placed in it. On success the screen shows a toast and closes.
 * On error the button comes back so the user can try again. Views are bound in onCreate, and any
 * edit to the code field clears the error shown for an empty submit.
 */
package com.lansavan.app.nui.fireTvLoginScreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class FireTvLoginScreenActivity extends AppCompatActivity {


    @BindView(R.id.etOtpText)
    EditText etOtpText;

    @BindView(R.id.inpOtp)
    EditTextCustomLayout inpOtp;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.spin_kit_login)
    SpinKitView spin_kit_login;


    /**
     * Wraps the whole string in the Nunito font and red, so the error text matches the field's
     * font; setBtnLogin uses it for the empty-code message.
     */
    private SpannableString makeErrorText(String title) {
        SpannableString s = new SpannableString(title);
        Typeface tf = TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf");
        s.setSpan(new CalligraphyTypefaceSpan(tf), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//My required color spanning
        return s;
    }

    /**
     * Same font span as makeErrorText but in the textColor resource; onCreate applies it once as
     * the field hint.
     */
    private SpannableString makeHintText(String title) {
        SpannableString s = new SpannableString(title);
        Typeface tf = TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf");
        s.setSpan(new CalligraphyTypefaceSpan(tf), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//My required color spanning
        return s;
    }

    private void sendOtpVerification() {
        // The typed code goes into the URL through String.format; the POST sends no body, so the
        // URL is the only place the code travels.
        String url = String.format(ApiUrls.associateDeviceUrl, etOtpText.getText().toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Toast.makeText(FireTvLoginScreenActivity.this, "Successfully Logged in to Fire Tv", Toast.LENGTH_LONG).show();
                        // Closing on success returns the user to the previous screen; the error
                        // path below never closes it.
                        finish();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Undoes the three changes setBtnLogin made before sending, so Login can
                        // be pressed again; without this the spinner would stay up and the button
                        // would stay hidden.
                        btnLogin.setEnabled(true);
                        btnLogin.setVisibility(View.VISIBLE);
                        spin_kit_login.setVisibility(View.GONE);
                    }
                }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                // The header is added only when both the token and its access token exist;
                // otherwise an empty map goes out and the request carries no authorization.
                if (OAuthUtils.getToken(FireTvLoginScreenActivity.this) != null && OAuthUtils.getToken(FireTvLoginScreenActivity.this).getAccessToken() != null)
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(FireTvLoginScreenActivity.this).getAccessToken());
                return headers;
            }

        };

        AppUtils.applyRetryPolicy(stringRequest);
        // The tag string goes to the shared queue together with the request; this call is where
        // the request is actually sent.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "OTP_VERIFY_FOR_FIRE_TV");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump hook view inflation; it has to happen here,
        // before onCreate inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_firetv_login);
        // Binding must follow setContentView so the views exist; inpOtp is used on the next line
        // and the binding needs those ids.
        ButterKnife.bind(this);

        inpOtp.setHintText(makeHintText("Otp shown in Fire TV"));
    }

    @OnClick(R.id.btnLogin)
    protected void setBtnLogin() {

        // Only a fully empty field is rejected; text made only of spaces passes and is sent.
        if (etOtpText.getText().toString().equalsIgnoreCase("")) {
            inpOtp.setErrorSpannable(makeErrorText(getString(R.string.please_enter_OTP_here)));
        } else {
            // Hiding and disabling the button blocks a second request while one is in flight; the
            // success or error callback later decides whether it reappears.
            btnLogin.setVisibility(View.GONE);
            spin_kit_login.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(false);
            sendOtpVerification();
        }
    }


    @OnTextChanged(R.id.etOtpText)
    protected void setEtOtpText() {
        // Runs on every keystroke, so the error shown for an empty submit clears as soon as the
        // user types.
        inpOtp.setErrorEnable(false);
    }


    @OnClick(R.id.imgBackButon)
    protected void setImgBackButon() {
        this.finish();
    }

}
