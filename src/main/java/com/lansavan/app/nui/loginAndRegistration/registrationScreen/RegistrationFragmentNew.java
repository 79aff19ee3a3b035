/*
 * Runs the sign-up screen. validateForm checks the four bound fields and the terms checkbox, then
 * submit registers an email address directly or, for a phone number, requests an OTP, shows
 * AcceptOtpDialog and registers only after validateOtp succeeds. After a successful register call,
 * loginAfterRegistration fetches an OAuth token on a worker thread and reports the outcome through
 * EventBus. The LoginSuccessEvent handler fetches the user details, stores them and finishes the
 * activity with RESULT_OK. The showRegistrationBtn flag in registrationData is shared state:
 * submit hides the button, and the failure paths and the dialog's cancel show it again.
 */
package com.lansavan.app.nui.loginAndRegistration.registrationScreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.eventBusEvents.LoginFailedEvent;
import com.lansavan.app.commonUtils.eventBusEvents.LoginFailedEventNonSocial;
import com.lansavan.app.commonUtils.eventBusEvents.LoginSuccessEvent;
import com.lansavan.app.commonUtils.oauthUtils.OAuth2Client;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.oauthUtils.Token;
import com.lansavan.app.databinding.RegistrationFragmentBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;
import com.lansavan.app.nui.legalScreen.LegalDetailsViewActivity;
import com.lansavan.app.nui.legalScreen.domains.LegalTypesEnum;
import com.lansavan.app.nui.loginAndRegistration.CustomAlertDilogBox.AcceptOtpDialog;
import com.lansavan.app.nui.loginAndRegistration.SocialLoginRegisterActivity.SocialLoginActivityReturnResult;
import com.lansavan.app.nui.loginAndRegistration.registrationScreen.pojos.RegistrationDataBindingPojo;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationFragmentNew extends Fragment {

    /**
     * Bound to the layout in onCreateView. It holds the typed field values and the
     * showRegistrationBtn flag, and OtpDialogCallback also reads it.
     */
    RegistrationDataBindingPojo registrationData = new RegistrationDataBindingPojo();
    /**
     * Set in onCreateView. Every method that shows a field error or reads the checkbox needs it
     * set first.
     */
    RegistrationFragmentBinding binding;
    /**
     * Assigned only when requestOtp succeeds. validateOtp dismisses it after a correct code, so
     * validateOtp relies on requestOtp having run.
     */
    private AcceptOtpDialog otpDialog;

    /**
     * This method will attempt to generate OTP based on the mobile number
     */
    private void requestOtp() {
        // Sends the number as the form field mobileNumber. On success the OTP dialog is shown; on
        // failure the button comes back and 409 or 403 are turned into messages.
        StringRequest objectRequest = new StringRequest(Request.Method.POST, ApiUrls.sendRegisterOtpUrl,
                response -> {
                    try {
                        // The callback keeps this fragment, so an entered code reaches validateOtp
                        // and a cancel restores the button.
                        otpDialog = new AcceptOtpDialog(getActivity(), new OtpDialogCallback(RegistrationFragmentNew.this));
                        otpDialog.setCancelable(false);
                        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        otpDialog.setCancelable(false);
                        otpDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
            // Restored before the status code is examined, so the user can retry whatever the
            // failure was.
            registrationData.setShowRegistrationBtn(true);
            try {
                if (error != null && error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 409 || error.networkResponse.statusCode == 403) {
                        if (error.networkResponse.statusCode == 409) {
                            // 409 is shown as the number already being in use, on passwordLayout,
                            // which is the layout validateForm uses for the email-or-mobile field.
                            binding.passwordLayout.setError(getString(R.string.mobile_number_already_used));
                        }
                        if (error.networkResponse.statusCode == 403) {
                            // For 403 the body is parsed as VolleyErrorPojo. Only code 128
                            // produces the deactivated-account toast; any other 403 shows nothing.
                            String responseBody = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorObj = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                            if (errorObj != null && errorObj.getCode() != null && errorObj.getCode() == 128)
                                Toast.makeText(getActivity(), getString(R.string.Your_account_has_been_deactivated), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobileNumber", registrationData.getEmailOrMobileNumber());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(objectRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(objectRequest, "GET_OTP");
    }


    /**
     * Checks length only: "abcde" (5 characters) fails and "abcdef" (6) passes.
     */
    private boolean isPasswordLongEnough() {
        String password = registrationData.getPassword().toString();
        if (password.length() < 6) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * This method will log the registration action to Firebase via Analytics
     * @param registrationChannel
     */
    private void logSignUpEvent(String registrationChannel) {
        // Logs the standard SIGN_UP event with the channel as the sign-up method. Any exception is
        // printed and ignored, so analytics errors do not interrupt the login thread that calls
        // this.
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, registrationChannel);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exact, case-sensitive comparison: "Secret1" and "secret1" do not match.
     */
    private boolean doPasswordsMatch() {
        String password = registrationData.getPassword().toString();
        String confirmPassword = registrationData.getConfirmPassword().toString();
        if (password.equals(confirmPassword)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method will attempt to register a new user based on the registration pojo
     * @param registrationChannel
     */
    private void registerUser(String registrationChannel) {
        String urlRequest = ApiUrls.registerUrl;
        JsonObjectRequest jsonObjectRequest = null;
        UserInfo userInfo = new UserInfo();
        userInfo.setFullName(registrationData.getFullName());
        // WithEmail stores the identifier as email. Any other channel, including WithMobileNumber
        // from validateOtp, stores it as contact.
        if (registrationChannel.equals("WithEmail"))
            userInfo.setEmail(registrationData.getEmailOrMobileNumber());
        else
            userInfo.setContact(registrationData.getEmailOrMobileNumber());
        userInfo.setPassword(registrationData.getPassword());
        userInfo.setAuthServiceProvider("LANSAVAN");
        // UserInfo is serialised with Gson and parsed back into a JSONObject, so that referralCode
        // can be added alongside the UserInfo fields.
        String jsonString = new Gson().toJson(userInfo);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            jsonObject.put("referralCode", AppUtils.getReferralCode(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObjectRequest = new JsonObjectRequest (Request.Method.POST, urlRequest, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        UserInfo obj = new Gson().fromJson(response.toString(), UserInfo.class);
                        String userId = obj.getId().toLowerCase();
                        // The raw response JSON is stored under userDetailsHeaderName before the
                        // automatic login starts.
                        AppUtils.savePreference(ApiUrls.userDetailsHeaderName, response.toString(), getActivity());
                        loginAfterRegistration();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The button comes back on any error. Only 409, or a 403 with code 128, gets a
                // message; other failures just re-enable the button.
                registrationData.setShowRegistrationBtn(true);
                if (error != null && error.networkResponse != null) {
                    try {
                        // 409 shows the number-in-use message on passwordLayout for both channels,
                        // including email.
                        if (error.networkResponse.statusCode == 409) {
                            String responseBody = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorObj = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                            binding.passwordLayout.setError(getString(R.string.mobile_number_already_used));

                        } else if (error.networkResponse.statusCode == 403) {
                            String responseBody = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorObj = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                            if (errorObj != null && errorObj.getCode() != null && errorObj.getCode() == 128)
                                Toast.makeText(getActivity(), getString(R.string.Your_account_has_been_deactivated), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest,"USER_REGISTRATION_REQUEST");
    }

    private void finishWithResult() {
        // Returns RESULT_OK with an empty Intent to the activity that started the host, then
        // closes the host activity.
        Intent data = new Intent();
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void setupTermsText() {
        SpannableString text = new SpannableString(getString(R.string.i_accept_terms_and_conditions));
        // Styling is applied only for English; other languages show the plain string.
        if(ContextUtils.getLanguage(getActivity()).equalsIgnoreCase("en")) {
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(),
                    "fonts/Nunito-Regular.ttf"));
            text.setSpan(typefaceSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Characters 0 to 12 get textColor and characters 13 onward get colorAccent. The
            // English string must therefore be at least 13 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 13, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.errorText.setText(text);
        // Tapping the text opens LegalDetailsViewActivity with legalType set to TERMS_CONDITIONS.
        binding.errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
                intent.putExtra("legalType", LegalTypesEnum.TERMS_CONDITIONS.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * This method will attempt to validate the OTP
     * If successful, will register the new user.
     *
     * @param otpValue
     */
    final void validateOtp(final String otpValue) {
        // The number and the code are placed into validateOtpUrl with String.format, so the code
        // travels in the URL of a GET request rather than in params.
        String url = String.format(ApiUrls.validateOtpUrl, registrationData.getEmailOrMobileNumber(), otpValue);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Success closes the dialog and registers with WithMobileNumber, so the number
                    // is sent as contact.
                    otpDialog.dismiss();
                    registerUser("WithMobileNumber");
                }, error -> {
            try {
                // Every error is reported as an invalid OTP. The dialog stays open and the button
                // stays hidden, so the user can enter another code or cancel.
                Toast.makeText(getActivity(), getString(R.string.the_otp_you_ve_entered_is_invalid), Toast.LENGTH_SHORT).show();
                Log.d("Error.Response", error.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest, "VALIDATE OTP");
    }


    /**
     * This method will attempt to log into the app after registration by username and password
     */
    private void loginAfterRegistration() {
        // The activity is captured here on the main thread, and the worker thread uses this
        // reference when saving the token.
        AppUtils.hideKeyboard(getActivity());
        final FragmentActivity activity = getActivity();
        // The token request runs on a new thread, and its result is posted through EventBus. The
        // subscribers use ThreadMode.MAIN, so their UI work runs on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                 /*First we need to get the access token.*/
                Token token = new OAuth2Client(registrationData.getEmailOrMobileNumber(),
                        registrationData.getPassword(),
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        "https://auth.example/rst").getAccessToken();
                if (token != null) {
                    // The token is saved before the success event is posted because fetchUserInfo
                    // reads it back through OAuthUtils.getToken for its authorization header.
                    OAuthUtils.saveToken(activity, token);
                    EventBus.getDefault().post(new LoginSuccessEvent("Success", token));
                    logSignUpEvent("EMAIL");
                } else {
                    // A null token posts a LoginFailedEvent carrying the identifier.
                    // onMessage(LoginFailedEvent) then restores the button and shows a generic
                    // error.
                    LoginFailedEvent event = new LoginFailedEvent();
                    event.setEmailId(registrationData.getEmailOrMobileNumber());
                    EventBus.getDefault().post(event);
                }
            }
        });
        thread.start();
    }

    private void disableAutofill(Activity activity) {
        if (activity == null)
            return;
        // Autofill exists from API 26 (O); on older versions this method does nothing. The setting
        // excludes the whole window view tree from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * Checks all four fields without stopping at the first failure, so each field shows its own
     * error; errorList only counts the failures. The terms checkbox is looked at only when every
     * field has passed.
     */
    private Boolean validateForm() {
        Boolean isFormValid = true;
        //Validate full name
        ArrayList<String> errorList = new ArrayList<>();
        // The name must be non-empty, pass AppUtils.isValidName and be at most 35 characters; a
        // 36-character name is rejected.
        if (registrationData.getFullName().isEmpty() || registrationData.getFullName().equalsIgnoreCase("")) {
            errorList.add("Full name required");
            binding.nameLayout.setError(getString(R.string.required_failed));
        } else if (!AppUtils.isValidName(registrationData.getFullName())
                || registrationData.getFullName().length() > 35) {
            errorList.add("Invalid Full name");
            binding.nameLayout.setError(getString(R.string.please_enter_valid_full_name));
        }

        //Validate Mobile Number
        if (registrationData.getEmailOrMobileNumber().isEmpty() || registrationData.getEmailOrMobileNumber().equalsIgnoreCase("")) {
            errorList.add("Required Mobile Number");
            // The identifier may be a phone number or an email and fails only when both checks
            // fail. Its errors go to passwordLayout.
            binding.passwordLayout.setError(getString(R.string.required_failed));
        } else if (!AppUtils.isValidPhone(registrationData.getEmailOrMobileNumber()) && !AppUtils.isValidEmail(registrationData.getEmailOrMobileNumber())) {
            errorList.add("Invalid info");
            binding.passwordLayout.setError(getString(R.string.invalid_mobile_number));
        }

        //Validate password
        if (registrationData.getPassword().isEmpty() || registrationData.getPassword().equalsIgnoreCase("")) {
            errorList.add("Password required");
            // Password errors go to mobileLayout, and confirm-password errors below go to
            // emailLayout. The text-change handlers clear these same layouts.
            binding.mobileLayout.setError(getString(R.string.required_failed));
        } else if (!isPasswordLongEnough()) {
            errorList.add("Invalid Password");
            binding.mobileLayout.setError(getString(R.string.password_must_be_at_least_6_characters));
        }

        //validate confirm password
        if (registrationData.getConfirmPassword().isEmpty() || registrationData.getConfirmPassword().equalsIgnoreCase("")) {
            errorList.add("ConfirmPassword required");
            binding.emailLayout.setError(getString(R.string.required_failed));
        } else if (!doPasswordsMatch()) {
            // A mismatch is checked only when the confirmation is non-empty.
            errorList.add("Mismatch password");
            binding.emailLayout.setError(getString(R.string.password_and_onfirm_password_not_matched));
        }

        if(errorList.size() == 0) {
            // If user has accepted terms & conditions
            if (binding.termsCheckBox.isChecked()) {
                isFormValid = true;
            } else {
                // With valid fields but an unchecked box, only a toast is shown and no field error
                // is set.
                Toast.makeText(getActivity(), getString(R.string.kindly_accept_the_terms_and_conditions), Toast.LENGTH_SHORT).show();
                isFormValid = false;
            }
        } else {
            isFormValid = false;
        }

        return isFormValid;
    }

    /**
     * Requests the current user's details with the saved token, stores them under the same
     * preference key registerUser used, and finishes the activity. This is the last step of the
     * flow.
     */
    private void fetchUserInfo() {
        // we have a token, so its time to fetch the user details link and update it
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest (Request.Method.GET, ApiUrls.currentUserDetailsUrl,
                null, response -> {
            try {
                UserInfo obj = new Gson().fromJson(response.toString(), UserInfo.class);
                String userId = obj.getId().toLowerCase();
                AppUtils.savePreference(ApiUrls.userDetailsHeaderName, response.toString(),
                        getActivity());
                // Reaching here means the user info was stored successfully
                registrationData.setShowRegistrationBtn(true);
                finishWithResult();
            } catch (Exception e) {
                // Any exception in the success handler, such as a parse failure, restores the
                // button. The toast is skipped if the fragment is no longer attached.
                registrationData.setShowRegistrationBtn(true);
                if (getActivity() == null)
                    return;
                Toast.makeText(getActivity(), getString(R.string.your_login_attempt_has_failed), Toast.LENGTH_SHORT).show();
                Log.e("ERROR LOGIN", e.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                registrationData.setShowRegistrationBtn(true);
                Log.e("ERROR", error.toString());
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Builds a bearer header from the token saved by loginAfterRegistration.
                headers.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_USER_IFO_DATA");
    }

    @OnClick(R.id.ivNonVisiblePassConfPassword)
    void setIvNonVisiblePassConfPassword() {
        // Masks the confirm-password input (emailInput) and swaps its icons;
        // setIvVisiblePassConfPassword reverses both changes.
        binding.emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.emailIcon.setVisibility(View.GONE);
        binding.nameIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivNonVisiblePassPassword)
    void setIvNonVisiblePassPassword() {
        // Does the same for the password input, which is mobileInput, with its icon pair.
        binding.mobileInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.passwordIcon.setVisibility(View.GONE);
        binding.mobileIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivVisiblePassConfPassword)
    void setIvVisiblePassConfPassword() {
        binding.emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.nameIcon.setVisibility(View.GONE);
        binding.emailIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivVisiblePassPassword)
    void setIvVisiblePassPassword() {
        binding.mobileInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.mobileIcon.setVisibility(View.GONE);
        binding.passwordIcon.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.etConfirmPassword)
    void setEtConfirmPassword() {
        // Each text-change handler clears the error on the layout that validateForm uses for that
        // field, so the message disappears as soon as the user types.
        binding.emailLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etEmailAddress)
    void setEtEmailAddress() {
        binding.passwordLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etFullname)
    void setEtFullname() {
        binding.nameLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etPassword)
    void setEtPassword() {
        binding.mobileLayout.setErrorEnabled(false);
    }

    public void submit() {
        if (validateForm()) {
            // Hides the button while requests are in flight. The request failure paths and the OTP
            // dialog's cancel show it again.
            registrationData.setShowRegistrationBtn(false);
            // Email is checked first, so an identifier that passes both checks is treated as an
            // email and skips the OTP step.
            if (AppUtils.isValidEmail(registrationData.getEmailOrMobileNumber())) {
                registerUser("WithEmail");
            } else if (AppUtils.isValidPhone(registrationData.getEmailOrMobileNumber())) {
                requestOtp();
            } else {
                registrationData.setShowRegistrationBtn(true);
            }

        }
    }

    public void startFacebookLogin() {
        Intent intent = new Intent(getContext(), SocialLoginActivityReturnResult.class);
        intent.putExtra("mode", "FACEBOOK");
        // Both social buttons use request code 9001. onActivityResult decides by resultCode only,
        // not by requestCode.
        startActivityForResult(intent, 9001);
    }

    public void startGoogleLogin() {
        Intent intent = new Intent(getContext(), SocialLoginActivityReturnResult.class);
        intent.putExtra("mode", "GOOGLE");
        startActivityForResult(intent, 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes are compared with the constants ApiUrls.defaultPageSize and
        // ApiUrls.defaultLimit. A match on the first returns with no action, a match on the second
        // finishes this activity with RESULT_OK, and any other code is ignored.
        if (resultCode == ApiUrls.defaultPageSize) {
            //we do nothing.
            return;
        }

        if (resultCode == ApiUrls.defaultLimit) {
            finishWithResult();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Facebook SDK is initialised before the view is built.
        com.facebook.FacebookSdk.sdkInitialize(getActivity());
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_registration_fragment_new, container, false);
        View view = binding.getRoot();
        // ButterKnife.bind constructs RegistrationFragmentNew_ViewBinding, which attaches the
        // @OnClick and @OnTextChanged handlers to views in this layout.
        ButterKnife.bind(this,view);
        binding.setFragment(this);
        // Exposes the fragment and the pojo to the layout's binding expressions.
        binding.setPojo(registrationData);
        setupTermsText();
        disableAutofill(getActivity());
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        // Runs after loginAfterRegistration has obtained and saved a token.
        fetchUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is subscribed only between onStart and onStop, so an event posted while it
        // is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginFailedEvent loginFailedEvent) {
        registrationData.setShowRegistrationBtn(true);
        Toast.makeText(getActivity(), getString(R.string.something_went_wrong_kindly_try_again), Toast.LENGTH_SHORT).show();
    }

}
