// Stand-in for the Facebook SDK (LoginManager), written for this project.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Login happens on a screen outside this app, started for result with LOGIN_REQUEST_CODE. Its
 * result Intent carries the account as String extras "id", "first_name", "last_name" and "email",
 * or an "error" message; a result without an account is a cancelled login.
 */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ERROR = "error";
    public static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String[] ACCOUNT_FIELDS = {"id", "first_name", "last_name", "email"};

    private static final LoginManager INSTANCE = new LoginManager();

    private Set<String> requestedPermissions = Collections.emptySet();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
                return;
            }
            if (resultCode == Activity.RESULT_CANCELED || data == null || data.getStringExtra("id") == null) {
                callback.onCancel();
                return;
            }
            JSONObject account = new JSONObject();
            try {
                for (String field : ACCOUNT_FIELDS) {
                    if (data.getStringExtra(field) != null) account.put(field, data.getStringExtra(field));
                }
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
                return;
            }
            // The token is a random UUID made on the device, not one issued by Facebook.
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), data.getStringExtra("id"),
                    requestedPermissions, account);
            AccessToken.setCurrentAccessToken(token);
            // All requested permissions count as granted and none as denied; the SDK reports what
            // the user approved.
            callback.onSuccess(new LoginResult(token, requestedPermissions, Collections.<String>emptySet()));
        });
    }

    /**
     * Only the token is cleared; the SDK also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
