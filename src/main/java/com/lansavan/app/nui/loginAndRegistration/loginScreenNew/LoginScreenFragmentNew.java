/*
 * Drives a login screen. Data binding ties the layout to this fragment and to a
 * LoginDataBindingPojo that holds the typed credentials and the button and spinner visibility. A
 * credential login checks both fields, requests an OAuth token on a background thread, saves it
 * and posts a LoginSuccessEvent. The fragment is subscribed through EventBus only between onStart
 * and onStop; on that event it fetches the current user's details with Volley and, on success,
 * stores them and finishes the host activity with RESULT_OK. Google and Facebook sign-in are
 * handed to SocialLoginActivityReturnResult, whose result can finish the screen the same way,
 * while failure events and request errors bring the login button back in place of the spinner.
 */
package com.lansavan.app.nui.loginAndRegistration.loginScreenNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.eventBusEvents.LoginFailedEventNonSocial;
import com.lansavan.app.commonUtils.eventBusEvents.LoginSuccessEvent;
import com.lansavan.app.commonUtils.oauthUtils.OAuth2Client;
import com.lansavan.app.commonUtils.oauthUtils.Token;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.LoginBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.loginAndRegistration.ForgotPasswordActivity.ForgotPasswordActivityNew;
import com.lansavan.app.nui.loginAndRegistration.SocialLoginRegisterActivity.SocialLoginActivityReturnResult;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.pojos.LoginDataBindingPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginScreenFragmentNew extends Fragment {


    //region Views
    private LoginDataBindingPojo loginData = new LoginDataBindingPojo();
    private LoginBinding binding;
    //endregion

    //region Binding view Actions
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FacebookSdk.sdkInitialize(getActivity());
        // Inflates without attaching (false), since onCreateView must return the root for the
        // fragment to attach itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_login_screen_fragment_new, container, false);
        // Binding ButterKnife here attaches the @OnTextChanged watchers below to the username and
        // password fields of the inflated view.
        ButterKnife.bind(this,binding.getRoot());
        // Exposes this fragment and the pojo to layout expressions, which call the public action
        // methods such as validateAndLogin.
        binding.setFragment(this);
        binding.setPojo(loginData);
        return binding.getRoot();
    }

    public void openForgotPassword(){
        startActivity(new Intent(getActivity(), ForgotPasswordActivityNew.class));
    }

    public void startGoogleSignIn(){
        Intent intent = new Intent(getContext(), SocialLoginActivityReturnResult.class);
        intent.putExtra("mode","GOOGLE");
        // Both social flows use request code 9001, and onActivityResult looks only at the result
        // code, not the request code.
        startActivityForResult(intent,9001);
    }

    public void startFacebookSignIn(){
        Intent intent = new Intent(getContext(), SocialLoginActivityReturnResult.class);
        intent.putExtra("mode","FACEBOOK");
        startActivityForResult(intent,9001);
    }

    public void showPasswordText(){
        // PasswordTransformationMethod masks the characters, and closeButton and backButton swap
        // visibility so only one of them shows.
        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.closeButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.VISIBLE);
    }

    public void hidePasswordText(){
        // HideReturnsTransformationMethod shows the characters as typed, undoing the mask set by
        // showPasswordText.
        binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.backButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    public void validateAndLogin(){
        // Both checks run before any decision, so an empty username and an empty password each get
        // their own field error. For example, userName "abc" with password "" gives one error, a
        // message on the password field, and no login call.
        ArrayList<String> errors = new ArrayList<>();
        errors.clear();
        if(loginData.getUserName().equals("") || loginData.getUserName().isEmpty()){
            errors.add("UserName Required");
            binding.userNameLayout.setError(getString(R.string.required_failed));
        }
        if(loginData.getPassword().isEmpty() || loginData.getPassword().equals("")){
            errors.add("Password required");
            binding.passwordLayout.setError(getString(R.string.required_failed));
        }
        // Login starts only when neither field failed.
        if(errors.size() == 0){
            loginWithCredentials();
        }
    }
    //endregion


    //region Login handlers
    private void showLoginForm(){
        loginData.setLoginBtnVisible(true);
        loginData.setSpinnerVisible(false);
    }

    private void showSpinner(){
        loginData.setLoginBtnVisible(false);
        loginData.setSpinnerVisible(true);
    }

    private void loginWithCredentials(){
        // The spinner replaces the login button until a failure path calls showLoginForm or the
        // host activity finishes.
        showSpinner();
        AppUtils.hideKeyboard(getActivity());
        // The token request runs on its own thread, off the main thread, and its result reaches
        // the UI only through the posted event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OAuth2Client authClient = new OAuth2Client(loginData.getUserName(),loginData.getPassword(),"YOUR_CLIENT_ID","YOUR_CLIENT_SECRET","https://auth.example/rst");
                Token accessToken = authClient.getAccessToken();
                // Only a non-null token is saved and announced; saving comes before posting, so
                // the user-details request that follows the event can send it.
                if(accessToken != null){
                    OAuthUtils.saveToken(getActivity(), accessToken);
                    EventBus.getDefault().post(new LoginSuccessEvent("Success", accessToken));
                }
            }
        }).start();
    }
    //endregion

    //region Eventbus Handlers
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        // ThreadMode.MAIN delivers this on the main thread even though the token thread posted it,
        // so the Volley request and later UI updates start from there.
        fetchCurrentUserDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginFailedEventNonSocial event) {
        // Any failure status first restores the login button; only 400 and 401 add a message, and
        // other codes just show the form again.
        showLoginForm();
        // A 400 is reported as a wrong username or password. A 401 is shown on userNameLayout as
        // an unregistered mobile number.
        if(event.getStatusCode() ==  400){
            Toast.makeText(getContext(),getString(R.string.kindly_check_your_username_or_password),Toast.LENGTH_LONG).show();
        }
        else if(event.getStatusCode() ==  401){
            binding.userNameLayout.setError(getString(R.string.this_mobile_number_is_not_registered));
        }
    }
    //endregion

    //region Page info handlers
    private void fetchCurrentUserDetails() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, ApiUrls.currentUserDetailsUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Gson maps the JSON into UserInfo, and the id check below turns a response
                    // without an id into an exception handled by the catch.
                    UserInfo user = new Gson().fromJson(response.toString(), UserInfo.class);
                    // Fails when the response carries no user id
                    user.getId().toLowerCase();
                    // The raw JSON is stored as a preference under ApiUrls.userDetailsHeaderName
                    // before the screen closes.
                    AppUtils.savePreference(ApiUrls.userDetailsHeaderName, response.toString(), getActivity());
                    finishWithResult();
                } catch (Exception e) {
                    // The form is restored before the null check because it only changes the pojo
                    // and needs no activity.
                    showLoginForm();

                    // The response can arrive after the fragment is detached, when getActivity()
                    // returns null, so the toast is skipped then.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.your_login_attempt_has_failed),
                            Toast.LENGTH_SHORT)
                            .show();
                    Log.e("ERROR LOGIN", e.toString());

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request brings the login button back and only logs the error; the user
                // sees no message.
                showLoginForm();
                Log.e("ERROR", error.toString());
            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {

                // The superclass result is discarded, and the original error is passed on
                // unchanged.
                super.parseNetworkError(volleyError);

                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {


                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                // Sends the access token as a bearer authorization header, read through OAuthUtils
                // with the current activity.
                params.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());

                return params;
            }
        };
        // Retry settings come from AppUtils, and the tag names this request in the queue so it can
        // be found or cancelled by that name.
        AppUtils.applyRetryPolicy(jsonObjReq);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq,
                "GET_CURRENT_USER_DETAILS");
    }


    private void finishWithResult() {
        try{
            Intent returnIntent = new Intent();
            // Hands RESULT_OK with an empty intent to whatever started the host activity, then
            // closes that activity.
            getActivity().setResult(Activity.RESULT_OK,returnIntent);
            getActivity().finish();
        }
        catch (Exception e){

        }

    }
    //endregion

    //region Lifecycle handlers
    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code equal to ApiUrls.defaultPageSize does nothing; one equal to
        // ApiUrls.defaultLimit closes this screen the same way a credential login does.
        if(resultCode == ApiUrls.defaultPageSize){

        }
        else if(resultCode == ApiUrls.defaultLimit){
            finishWithResult();
        }
    }
    //endregion

    //region Text watchers
    @OnTextChanged(R.id.etPassword)
    void setEtPassword(){
        // The password watcher calls this on every change, clearing the required error that
        // validateAndLogin set.
        binding.passwordLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etUsername)
    void setEtUsername(){
        // Same for the username field, which also clears the unregistered-number error set for a
        // 401 failure.
        binding.userNameLayout.setErrorEnabled(false);
    }
    //endregion
}
