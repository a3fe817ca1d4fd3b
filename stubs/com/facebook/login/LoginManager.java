// Stand-in for the Facebook SDK's LoginManager (com.facebook.login): no Facebook here. The login screen is started for
// a result as usual; when it returns, the login succeeds only with the token a test supplied, and otherwise fails
// as it does without a connection.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;
    private static AccessToken testAccessToken;

    private String authType;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** For a test: the token the login screen hands back from now on (null: none). */
    public static void setTestAccessToken(AccessToken token) {
        testAccessToken = token;
    }

    public LoginManager setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("auth_type", authType);
        try {
            activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            throw new FacebookException("Log in attempt failed: FacebookActivity could not be started.");
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            AccessToken token = testAccessToken;
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (token == null) {
                callback.onError(new FacebookException("net::ERR_INTERNET_DISCONNECTED"));
            } else {
                callback.onSuccess(new LoginResult(token));
            }
            return true;
        });
    }
}
