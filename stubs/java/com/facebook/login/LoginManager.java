// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook here: a
// login ends (on the main thread) with onCancel for the registered callbacks, unless a test set the
// next result with setNextLoginResult, in which case that token becomes current and onSuccess gets it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {

    private static LoginManager instance;
    private static LoginResult nextLoginResult;

    private final List<FacebookCallback<LoginResult>> callbacks = new ArrayList<>();

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /** Test hook: the result the next login gives (null: the user cancels). */
    public static synchronized void setNextLoginResult(LoginResult result) {
        nextLoginResult = result;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        synchronized (callbacks) {
            callbacks.clear();
            callbacks.add(callback);
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final LoginResult result;
        synchronized (LoginManager.class) {
            result = nextLoginResult;
            nextLoginResult = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            List<FacebookCallback<LoginResult>> targets;
            synchronized (callbacks) {
                targets = new ArrayList<>(callbacks);
            }
            if (result != null) AccessToken.setCurrentAccessToken(result.getAccessToken());
            for (FacebookCallback<LoginResult> callback : targets) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
