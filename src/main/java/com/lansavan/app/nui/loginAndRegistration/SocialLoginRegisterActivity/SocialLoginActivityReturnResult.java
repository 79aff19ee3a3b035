/*
 * Runs a one-shot social sign-in, chosen by the launching intent's "mode" extra (Google or
 * Facebook), turns the provider account into an app OAuth token, and reports "Success" or "Failed"
 * to the caller through setResult before finishing. Each provider's callback passes the account
 * email and provider user id into loginWithOAuth. That method requests the token on a new thread
 * and posts a success or failure event on EventBus. A success event triggers fetchUserProfile,
 * which stores the user details. A failure event triggers registerSocialUser, which creates the
 * account on the server and then calls loginWithOAuth again. The event handlers receive events
 * only between onStart and onStop.
 */
package com.lansavan.app.nui.loginAndRegistration.SocialLoginRegisterActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.eventBusEvents.LoginFailedEvent;
import com.lansavan.app.commonUtils.eventBusEvents.LoginSuccessEvent;
import com.lansavan.app.commonUtils.oauthUtils.OAuth2Client;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.oauthUtils.Token;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginActivityReturnResult extends AppCompatActivity {
    /**
     * Passes Facebook activity results to the LoginManager callback registered in onCreate. Only
     * results whose request code is not the Google one reach it.
     */
    CallbackManager callbackManager;
    /**
     * Built and connected only in Google mode, so it stays null for Facebook.
     */
    GoogleApiClient googleApiClient;
    View loginView;
    /**
     * Last HTTP status seen by the profile request, written from its parse hooks. A failure
     * without a network response is recorded as 400.
     */
    int statusCode = 0;
    /**
     * Provider name from the "mode" extra. "GOOGLE" selects every Google branch in this class; any
     * other value selects the Facebook branches, including which provider is signed out at the
     * end.
     */
    String authProvider;

    /**
     * Initialize the GoogleSignInInitialization
     */
    private void initGoogleSignIn() {
        // Precondition: the launching intent must carry extras with a "mode" string, because both
        // the extras and the value are dereferenced without a null check.
        authProvider = getIntent().getExtras().getString("mode");
        if (authProvider.equals("GOOGLE")) {
            // Requests the email scope so the account returned in onActivityResult carries the
            // address used as the login name.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            googleApiClient.connect();
        }
    }

    /**
     * Logs a login event to Firebase Analytics.
     *
     * @param signUpMethod the authentication provider used to sign in.
     */
    private void logSignUpEvent(String signUpMethod) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, signUpMethod);
            // Records a LOGIN event tagged with the provider name. Any analytics failure is
            // printed and ignored, so it cannot stop the login thread that calls this.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Given the acess token, sign-up the user
     *
     * @param name        user's name
     * @param email       user's email
     * @param password    user's password
     * @param picUrl      user's avatar url
     * @param accessToken user access token
     * @throws JSONException json exception
     */
    private void registerSocialUser(final String name, final String email, final String password, final String picUrl, final String accessToken) throws JSONException {
        Gson gson = new Gson();
        final UserInfo userInfo = new UserInfo();
        userInfo.setFullName(name);
        userInfo.setEmail(email);
        // The id token field gets the provider access token when there is one, otherwise the
        // password, which is the provider user id. A Google sign-in passes "" as the token, so its
        // id token becomes the Google user id.
        if (accessToken != null && !accessToken.isEmpty()) {
            userInfo.setIdToken(accessToken);
        } else {
            userInfo.setIdToken(password);
        }
        userInfo.setAuthServiceProvider(authProvider);
        userInfo.setProfileImageId(picUrl);
        String userString = gson.toJson(userInfo);
        JSONObject jsonObject = new JSONObject(userString);
        // The referral code is added to the JSON after Gson serialization, so it goes in the
        // request body beside the UserInfo fields.
        jsonObject.put("referralCode", AppUtils.getReferralCode(this));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.registerUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // After a successful registration, the same credentials go through the OAuth login
                // again. Its outcome comes back through the EventBus handlers, as with the first
                // attempt.
                loginWithOAuth(email, password, name, picUrl, accessToken);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures fall into three groups: 409 (account exists), 403 (account blocked),
                // and everything else, including a null error or a missing network response. Each
                // group sends "Failed" to the caller, finishes, and signs out of the provider.
                try {
                    if (error != null &&
                            error.networkResponse != null &&
                            error.networkResponse.statusCode == 409) {
                        // The 409 body is parsed as a VolleyErrorPojo whose code picks the
                        // message. Code 124 points the user to Facebook and 125 to Google; any
                        // other code, or a missing code, gives the generic other-provider message.
                        String responseBody = new String(error.networkResponse.data, "UTF-8");
                        Gson gson = new Gson();
                        VolleyErrorPojo errorObj = gson.fromJson(responseBody, VolleyErrorPojo.class);
                        if (errorObj != null && errorObj.getCode() != null) {
                            if (errorObj.getCode() == 124) {
                                Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.you_already_have_an_account_with_us_using_facebook_kindly_click_the_facebook_button_to_login), Toast.LENGTH_LONG).show();
                            } else if (errorObj.getCode() == 125) {
                                Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.you_already_have_an_account_with_us_using_google_kindly_click_the_google_button_to_login), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.you_already_have_an_account_with_us_using_another_provider), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.you_already_have_an_account_with_us_using_another_provider), Toast.LENGTH_LONG).show();
                        }
                        // ApiUrls.defaultPageSize is the failure result code throughout this
                        // class, always paired with the "Failed" message extra.
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "Failed");
                        setResult(ApiUrls.defaultPageSize, intent);
                        finish();
                        // finish only schedules the end of the activity, so the provider sign-out
                        // after it still runs.
                        if (authProvider.equals("GOOGLE")) {
                            Auth.GoogleSignInApi.signOut(googleApiClient);
                            googleApiClient.disconnect();
                        } else {
                            LoginManager.getInstance().logOut();
                        }
                    } else if (error == null ||
                            error.networkResponse == null ||
                            error.networkResponse.statusCode != 403) {
                        // Reached for any failure that is neither 409 nor 403, including timeouts
                        // where networkResponse is null.
                        Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.something_went_wrong_kindly_try_again), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "Failed");
                        setResult(ApiUrls.defaultPageSize, intent);
                        finish();
                        if (authProvider.equals("GOOGLE")) {
                            Auth.GoogleSignInApi.signOut(googleApiClient);
                            googleApiClient.disconnect();
                        } else {
                            LoginManager.getInstance().logOut();
                        }
                    } else if (error != null &&
                            error.networkResponse != null &&
                            error.networkResponse.statusCode == 403) {
                        String responseBody = new String(error.networkResponse.data, "UTF-8");
                        Gson gson = new Gson();
                        VolleyErrorPojo errorObj = gson.fromJson(responseBody, VolleyErrorPojo.class);
                        if (errorObj != null && errorObj.getCode() != null) {
                            // Only code 128 shows the deactivated-account message. A 403 with any
                            // other code still finishes with "Failed", but shows no toast.
                            if (errorObj.getCode() == 128) {
                                Toast.makeText(SocialLoginActivityReturnResult.this, getString(R.string.Your_account_has_been_deactivated), Toast.LENGTH_SHORT).show();
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "Failed");
                        setResult(ApiUrls.defaultPageSize, intent);
                        finish();
                        if (authProvider.equals("GOOGLE")) {
                            Auth.GoogleSignInApi.signOut(googleApiClient);
                            googleApiClient.disconnect();
                        } else {
                            LoginManager.getInstance().logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The retry policy is applied before queuing. The tag passed on the next line names the
        // request in the shared Volley queue.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "REGISTER_SOIAL_USER");
    }

    private void startSocialLogin(String mode) {
        // Google starts its sign-in activity with request code 9001, which onActivityResult
        // matches. Facebook asks for email, birthday and public profile read permissions and
        // answers through callbackManager.
        if (mode.equals("GOOGLE")) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 9001);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "public_profile"));
        }
    }

    private void fetchUserProfile() {
        // Reset so a status from an earlier profile request does not carry over before the new one
        // responds.
        statusCode = 0;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.currentUserDetailsUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject res) {
                try {
                    // The provider session is dropped as soon as the app's own profile request
                    // succeeds.
                    if (authProvider.equals("GOOGLE")) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.disconnect();
                    } else {
                        LoginManager.getInstance().logOut();
                    }
                    Gson gson = new Gson();
                    // userInfo.getId() is dereferenced, so a response without an id throws into
                    // the catch below before the details are saved.
                    UserInfo userInfo = gson.fromJson(res.toString(), UserInfo.class);
                    String userId = userInfo.getId().toLowerCase();
                    // The raw JSON response is stored as a preference under the key
                    // ApiUrls.userDetailsHeaderName.
                    AppUtils.savePreference(ApiUrls.userDetailsHeaderName, res.toString(), SocialLoginActivityReturnResult.this);
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", "Success");
                    // ApiUrls.defaultLimit is the success result code, paired with "Success".
                    setResult(ApiUrls.defaultLimit, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any profile fetch failure, whatever its status, ends the activity with "Failed".
                Log.e("ERROR", error.toString());
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.defaultPageSize, intent);
                finish();
            }
        }) {
            @Override
            protected VolleyError parseNetworkError(VolleyError response) {
                try {
                    // Volley calls this hook with the error before delivering it. When
                    // networkResponse is null, the dereference throws and the status falls back to
                    // 400.
                    statusCode = response.networkResponse.statusCode;
                    Log.e("ERROR STATUS", statusCode + "");
                } catch (Exception e) {
                    statusCode = 400;

                }
                // The base result is discarded, and the original error is passed on unchanged.
                super.parseNetworkError(response);
                return response;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Records the status of every successful HTTP response before the normal JSON
                // parsing.
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Reads the token that loginWithOAuth saved before it posted LoginSuccessEvent, so
                // this call is authorized as the newly logged-in user.
                params.put("authorization", "bearer " + OAuthUtils.getToken(getApplicationContext()).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Logs in with the OAuth password grant and posts the outcome as an event on the event bus.
     *
     * @param email       user's email
     * @param password    user's password
     * @param givenName   user's name
     * @param picUrl      user's avatar url
     * @param accessToken user access token
     */
    public void loginWithOAuth(final String email, final String password, String givenName, String picUrl, String accessToken) {

        // The token request runs on a new thread. Its result leaves that thread only as an
        // EventBus post, which the MAIN-mode handlers receive on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //Acquire token
                OAuth2Client oAuth2Client = null;

                // Password grant, with the social email as the username and the provider user id
                // as the password.
                oAuth2Client = new OAuth2Client(email, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://streaming.example/rst");


                // A null token means the login failed. The failure event carries every argument so
                // that registerSocialUser can replay them.
                Token token = oAuth2Client.getAccessToken();
                if (token != null) {
                    // The order matters: the success handler at once sends a request whose header
                    // reads this saved token.
                    OAuthUtils.saveToken(SocialLoginActivityReturnResult.this, token);
                    EventBus.getDefault().post(new LoginSuccessEvent("Success", token));
                    logSignUpEvent(authProvider);
                } else {
                    LoginFailedEvent event = new LoginFailedEvent();
                    event.setEmailId(email);
                    event.setPassword(password);
                    event.setGivenName(givenName);
                    event.setPicUrl(picUrl);
                    event.setAccessToken(accessToken);
                    EventBus.getDefault().post(event);
                }
            }
        });

        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Google sign-in intent
        if (requestCode == 9001) {
            // Handles only the Google request code. On success, the result carries the signed-in
            // account.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                if (result.getSignInAccount() != null) {
                    GoogleSignInAccount account = result.getSignInAccount();
                    String userId = account.getId();
                    String email = account.getEmail();
                    String idTokenString = account.getIdToken();
                    // Concatenation turns a null photo URL into the text "null" rather than a null
                    // reference.
                    String profilePicture = "" + account.getPhotoUrl();
                    String name = account.getDisplayName();
                    String givenName = "";
                    // The given name is the ID token when that token is present and is neither the
                    // text "null" nor empty; otherwise it is the display name. For example, a null
                    // ID token gives givenName equal to the display name.
                    if (idTokenString != null && !idTokenString.equalsIgnoreCase("null") && !idTokenString.equalsIgnoreCase("")) {
                        givenName = idTokenString;
                    } else {
                        givenName = name;
                    }
                    // Google passes its user id as the password and an empty access token, so a
                    // later registration uses the user id as the id token.
                    loginWithOAuth(email, userId, givenName, profilePicture, "");
                    return;
                }
            } else {
                // A failed or cancelled Google sign-in signs out only when the client is
                // connected, then returns "Failed".
                if (authProvider.equals("GOOGLE")) {
                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.disconnect();
                    }
                } else {
                    LoginManager.getInstance().logOut();
                }
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.defaultPageSize, intent);
                finish();
            }
        } else {
            // Every other request code, including the Facebook login activity's, goes to the
            // Facebook SDK so that it can call the registered callback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        // Initializes the Facebook SDK before LoginManager is used below.
        FacebookSdk.sdkInitialize(getApplicationContext());

        //facebook login init
        loginView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.fragment_login, null, false);
        LoginButton button = loginView.findViewById(R.id.fbloginbutton);
        callbackManager = CallbackManager.Factory.create();

        // Registered before startSocialLogin runs at the end of onCreate, so the Facebook result
        // has a receiver.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A successful Facebook login is followed by a Graph "me" request for the
                        // id, name and email that the app login needs.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        try {
                                            String picUrl = "";
                                            // The picture is optional: a missing profile, or a
                                            // failure building the 200x200 URI, leaves picUrl
                                            // empty.
                                            Profile profile = Profile.getCurrentProfile();
                                            if (profile != null) {
                                                try {
                                                    picUrl = profile.getProfilePictureUri(200, 200).toString();
                                                } catch (Exception e) {
                                                    picUrl = "";
                                                }
                                            }

                                            // getString throws when a field is absent, such as an
                                            // email the user did not share. That lands in the
                                            // catch and ends with "Failed".
                                            String email = object.getString("email");
                                            String userId = object.getString("id");
                                            String givenName = object.getString("name");
                                            // The Facebook access token is passed as accessToken,
                                            // so registration sends it as the id token instead of
                                            // the user id.
                                            String idTokenString = loginResult.getAccessToken().getToken();

                                            loginWithOAuth(email, userId, givenName, picUrl, idTokenString);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Intent intent = new Intent();
                                            intent.putExtra("MESSAGE", "Failed");
                                            setResult(ApiUrls.defaultPageSize, intent);
                                            finish();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both end the activity with "Failed" without signing
                        // out.
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "Failed");
                        setResult(ApiUrls.defaultPageSize, intent);
                        finish();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "Failed");
                        setResult(ApiUrls.defaultPageSize, intent);
                        finish();
                    }
                });
        //google login init
        initGoogleSignIn();

        // Order matters: initGoogleSignIn sets authProvider and the Google client, and
        // startSocialLogin reads both.
        startSocialLogin(authProvider);
    }

    /**
     * on social login success
     *
     * @param event LoginSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        // Runs on the main thread because of the MAIN thread mode, even though the event was
        // posted from the login thread.
        fetchUserProfile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handlers are registered only while the activity is started. Events posted while it
        // is stopped do not reach them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Null in Facebook mode, hence the check.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * on social login failure
     *
     * @param event LoginFailedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginFailedEvent event) throws JSONException {
        // Replays the failed login's arguments into registration. The given name becomes the full
        // name, and the password (the provider user id) becomes the id token when the access token
        // is empty.
        registerSocialUser(event.getGivenName(), event.getEmailId(), event.getPassword(), event.getPicUrl(), event.getAccessToken());
    }
}
