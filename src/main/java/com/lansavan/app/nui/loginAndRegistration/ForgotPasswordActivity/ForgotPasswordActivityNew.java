/*
 * Lets a user request a password reset by typing an email address or a phone number. A click on
 * the request button checks the field, then requestPasswordReset sends one POST with the value
 * inside the URL. A success status swaps the form for a confirmation message. HTTP 400 and 403
 * replies with known codes become a field error or a red snackbar. Typing in the field clears any
 * error, through the text watcher that ButterKnife.bind attaches. The close and back buttons
 * simply finish the activity.
 */
package com.lansavan.app.nui.loginAndRegistration.ForgotPasswordActivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.databinding.EmailOtpBaseBinding;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivityNew extends AppCompatActivity implements View.OnClickListener {

    /**
     * Data-binding handle to the inflated layout. It is set in onCreate and used by every other
     * method, including the network callbacks that run after the request returns.
     */
    EmailOtpBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_new);
        // Instantiates ForgotPasswordActivityNew_ViewBinding, which hooks the email field's text
        // changes to setInpRegEmailId.
        ButterKnife.bind(this);

        SpannableString spannableString = new SpannableString("Forgot Password");
        // Puts the decorative font on single letters. Range 0 to 1 is the F of Forgot, and below,
        // range 7 to 8 is the P of Password (index 6 is the space). Changing the title text means
        // recomputing these offsets.
        spannableString.setSpan(
                new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")),
                7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color range 0 to 15 covers the whole 15-character title; a shorter string would make
        // setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(spannableString);
        // Blanks the window title so the styled text view is the only heading.
        setTitle("");

        // All three buttons route to onClick, which tells them apart by view id.
        binding.getOtpButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    /**
     * Runs on every text change in the email field, so a required or invalid error disappears as
     * soon as the user edits.
     */
    @OnTextChanged(R.id.etEmailId)
    public void setInpRegEmailId() {
        binding.emailInputLayout.setErrorEnabled(false);
    }

    private void requestPasswordReset(String emailId) {
        // The typed email or phone number is placed into the URL template. The request has no
        // body, so this URL is the only data sent.
        String requestUrl = String.format(ApiUrls.forgotPasswordUrl, emailId);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Copies the response into a new object before reading it. A missing status
                    // key throws JSONException, which is only logged, and the form stays as it
                    // was.
                    JSONObject result = new JSONObject(response.toString());
                    String status = result.getString("status");
                    // Any status other than success leaves the form unchanged and shows nothing.
                    if (status.equals("success")) {
                        // Hides the input and request controls and shows the confirmation text and
                        // close button, so the reset cannot be requested again from this screen.
                        binding.otpButtonRipple.setVisibility(View.GONE);
                        binding.getOtpButton.setVisibility(View.GONE);
                        binding.emailEditText.setVisibility(View.GONE);
                        binding.confirmText.setVisibility(View.VISIBLE);
                        binding.closeButtonRipple.setVisibility(View.VISIBLE);
                        binding.closeButton.setVisibility(View.VISIBLE);
                        binding.emailInputLayout.setVisibility(View.INVISIBLE);
                        // Picks the wording from the field's current content. A value that passes
                        // the email check gets the email message; anything else gets the mobile
                        // message, since onClick only sends values that pass the email or the
                        // phone check.
                        if (AppUtils.isValidEmail(binding.emailEditText.getText().toString())) {
                            binding.confirmText.setText(getString(R.string.Password_reset_link_sent_to_your_Email_id));
                        } else {
                            binding.confirmText.setText(getString(R.string.Password_reset_link_sent_to_your_Mobile_number));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // With no HTTP response, as on a timeout or a lost connection, the method ends
                // here and the user gets no feedback.
                if (error.networkResponse == null) {
                    return;
                } else {
                    if (error.networkResponse.data != null) {
                        // A 400 reply carries a JSON body with a code. Code 103 marks the field as
                        // an unknown email, code 403 shows a snackbar about social accounts, and
                        // any other code shows nothing.
                        if (error.networkResponse.statusCode == 400) {
                            // Decodes the body with the platform's default charset.
                            String json = new String(error.networkResponse.data);
                            try {
                                JSONObject err = new JSONObject(json);
                                // A body without a code key throws JSONException, which the catch
                                // below only logs.
                                if (err.getString("code").equals("103")) {
                                    binding.emailInputLayout.setError("Email ID not exist.");
                                } else if (err.getString("code").equals("403")) {
                                    // Hides the keyboard first so it does not cover the snackbar
                                    // at the bottom of the screen.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    // LENGTH_INDEFINITE keeps the message up until the user taps
                                    // OK. The empty action listener is enough, because tapping a
                                    // Snackbar action dismisses it.
                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(R.id.containerLayout), getString(R.string.Social_accounts_not_allowed_for_this_functionality), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("OK", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                    View snackbarView = snackbar.getView();
                                    // Turns the snackbar's own message view red; the view is found
                                    // by its id in the merged app resources.
                                    TextView textView = snackbarView.findViewById(com.lansavan.app.R.id.snackbar_text);
                                    textView.setTextColor(Color.RED);
                                    snackbar.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (error.networkResponse.statusCode == 403) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            String json = new String(error.networkResponse.data);
                            try {
                                JSONObject err = new JSONObject(json);
                                if (err.getString("code").equals("126")) {
                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(R.id.containerLayout), getString(R.string.Cant_reset_password_for_Facebook_account_try_login_using_Facebook_button), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("OK", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                    View snackbarView = snackbar.getView();
                                    TextView textView = snackbarView.findViewById(com.lansavan.app.R.id.snackbar_text);
                                    textView.setTextColor(Color.RED);
                                    snackbar.show();

                                } else if (err.getString("code").equals("127")) {

                                    Snackbar snackbar = Snackbar
                                            .make(findViewById(R.id.containerLayout), getString(R.string.Cant_reset_password_for_Google_account_try_login_using_Google_button), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("OK", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                    View snackbarView = snackbar.getView();
                                    TextView textView = snackbarView.findViewById(com.lansavan.app.R.id.snackbar_text);
                                    textView.setTextColor(Color.RED);
                                    snackbar.show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
        ) {
            @Override
            protected VolleyError parseNetworkError(VolleyError response) {
                // Runs the default processing but returns the original error, so the error
                // listener reads the raw networkResponse.
                super.parseNetworkError(response);
                return response;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Logs the HTTP status of each response before the default parse turns the body
                // into a JSONObject.
                String str = "" + response.statusCode;
                Log.e("NET RES", str);
                return super.parseNetworkResponse(response);

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mStringMap = new HashMap<>();
                return mStringMap;
            }
        };
        // Applies the app's shared retry policy before the request is queued.
        AppUtils.applyRetryPolicy(stringRequest);
        // The GET_OTP tag lets the shared queue cancel this request by tag.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_OTP");

    }

    @Override
    protected void attachBaseContext(Context base) {
        // ContextUtils wraps the base context first, and ViewPump wraps that result, so the
        // Calligraphy font handling applies to views inflated in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }

    @Override
    public void onClick(View view) {
        // Close and back only finish the activity; the request button is the one case that
        // validates input.
        switch (view.getId()) {

            case R.id.btnCLoseWindow:
                finish();
                break;
            case R.id.backBtnPoster:
                finish();
                break;
            case R.id.btngetOtp:
                // Empty input gets the required error. A value that passes either the email or the
                // phone check is sent. Anything else gets the invalid error, so a value that fails
                // both checks never reaches the network.
                if (binding.emailEditText.getText().toString().isEmpty()) {
                    binding.emailInputLayout.setError(getString(R.string.required_failed));
                } else if (AppUtils.isValidEmail(binding.emailEditText.getText().toString()) || AppUtils.isValidPhone(binding.emailEditText.getText().toString())) {
                    requestPasswordReset(binding.emailEditText.getText().toString());
                } else {
                    binding.emailInputLayout.setError(getString(R.string.Invalid_Email_address_or_Mobile_number));
                }
                break;
        }

    }
}
