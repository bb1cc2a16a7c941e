// Stand-in for Google Sign-In (GoogleSignIn), written for this project.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sign-in itself happens on a screen outside this app. Its result Intent carries the account as
 * String extras EXTRA_ID, EXTRA_GIVEN_NAME, EXTRA_FAMILY_NAME and EXTRA_EMAIL; the account read
 * from it is the last signed-in one until signOut.
 */
public final class GoogleSignIn {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_EMAIL = "email";
    /** Status code of a sign-in that ended without an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String id = data != null ? data.getStringExtra(EXTRA_ID) : null;
        if (id == null) {
            source.setException(new ApiException(SIGN_IN_CANCELLED, "Sign-in ended without an account"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_GIVEN_NAME),
                    data.getStringExtra(EXTRA_FAMILY_NAME), data.getStringExtra(EXTRA_EMAIL));
            lastAccount = account;
            source.setResult(account);
        }
        return source.getTask();
    }
}
