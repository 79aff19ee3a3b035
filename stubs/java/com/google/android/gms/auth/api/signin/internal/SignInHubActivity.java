// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.internal.SignInHubActivity: the
// screen where the user picks a Google account. There are no Google accounts here: it finishes at
// once as cancelled, unless a test set the account to return with setNextAccount.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    private static GoogleSignInAccount nextAccount;

    /** Test hook: the account the next sign-in returns (null: the user cancels). */
    public static synchronized void setNextAccount(GoogleSignInAccount account) {
        nextAccount = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account;
        synchronized (SignInHubActivity.class) {
            account = nextAccount;
            nextAccount = null;
        }
        Intent data = new Intent();
        if (account != null) {
            data.putExtra(EXTRA_ACCOUNT, account);
            data.putExtra(EXTRA_STATUS, Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        } else {
            // 12501: GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            data.putExtra(EXTRA_STATUS, new Status(12501));
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
