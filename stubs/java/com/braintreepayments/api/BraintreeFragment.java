// Stand-in for Braintree's com.braintreepayments.api.BraintreeFragment: the client for one checkout,
// made from a client token, that tells the activity's Braintree listeners the outcome.
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    public static final String TAG = "com.braintreepayments.api.BraintreeFragment";

    private final Activity activity;
    private final String authorization;
    private final List<BraintreeListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BraintreeFragment(Activity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
        if (activity instanceof BraintreeListener) listeners.add((BraintreeListener) activity);
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        if (authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        return new BraintreeFragment(activity, authorization);
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public <T extends BraintreeListener> void removeListener(T listener) {
        listeners.remove(listener);
    }

    public List<BraintreeListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    Activity getActivity() {
        return activity;
    }

    String getAuthorization() {
        return authorization;
    }

    void postCallback(Runnable callback) {
        mainHandler.post(callback);
    }
}
