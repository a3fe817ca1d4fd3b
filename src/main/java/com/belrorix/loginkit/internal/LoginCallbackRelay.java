/*
 * Passes an access-token outcome to the manager's weakly held LoginStateListener first and then to
 * every registered SnapLoginCallback, turning any error into a LoginError.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.SnapLoginCallback;

import loginmodels.AccessTokenError;
import loginmodels.LoginError;

/**
 * Relays access token results to the login listener and all registered callbacks.
 */
class LoginCallbackRelay implements AccessTokenResultCallback {
    public final LoginManager manager;

    public LoginCallbackRelay(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(String accessToken) {
        // The listener is held weakly, so it is skipped when never set or already collected.
        if (manager.listener != null && manager.listener.get() != null) {
            LoginStateListener loginListener = (LoginStateListener) manager.listener.get();
            loginListener.onSuccess(accessToken);
        }

        // Iterates a copy of the callback set, so a callback that adds another during notification
        // does not disturb the loop.
        for (SnapLoginCallback snapCallback : manager.snapshotCallbacks()) {
            snapCallback.onSuccess(accessToken);
        }
    }

    @Override
    public final void onError(AccessTokenError error) {
        // Every error that reaches here is reported as UNKNOWN_ERROR, with the access token error
        // as its cause.
        LoginError loginError = new LoginError(LoginError.ErrorType.UNKNOWN_ERROR);
        // Keeps the AccessTokenError as the cause so receivers can still read its specific type.
        loginError.initCause(error);
        if (manager.listener != null && manager.listener.get() != null) {
            LoginStateListener loginListener = (LoginStateListener) manager.listener.get();
            loginListener.onError(loginError);
        }
        for (SnapLoginCallback snapCallback : manager.snapshotCallbacks()) {
            snapCallback.onError(loginError);
        }
    }
}
