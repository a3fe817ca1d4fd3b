/*
 * Adapts a session-refresh result to an AccessTokenResultCallback: a token passes through
 * unchanged, and a SessionRefreshError becomes an AccessTokenError.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.corekit.networking.SessionRefreshError;
import com.belrorix.corekit.networking.SessionRefreshListener;
import com.belrorix.loginkit.AccessTokenResultCallback;

import loginmodels.AccessTokenError;

class TokenRefreshCallback implements SessionRefreshListener {

    public final AccessTokenResultCallback loginCallback;

    public TokenRefreshCallback(LoginManager manager, AccessTokenResultCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void onError(SessionRefreshError sessionError) {
        AccessTokenError.ErrorType errorType;
        // Four error kinds map one-for-one by name; any other constant becomes UNKNOWN_ERROR.
        switch (sessionError) {
            case NETWORK_ERROR:
                errorType = AccessTokenError.ErrorType.NETWORK_ERROR;
                break;
            case BUSY:
                errorType = AccessTokenError.ErrorType.BUSY;
                break;
            case NO_REFRESH_TOKEN:
                errorType = AccessTokenError.ErrorType.NO_REFRESH_TOKEN;
                break;
            case REVOKED_SESSION:
                errorType = AccessTokenError.ErrorType.REVOKED_SESSION;
                break;
            default:
                errorType = AccessTokenError.ErrorType.UNKNOWN_ERROR;
        }
        // Only the error type carries over; the callback gets a new AccessTokenError built from
        // it.
        loginCallback.onError(new AccessTokenError(errorType));
    }

    @Override
    public final void onSuccess(String tokenResponse) {
        loginCallback.onSuccess(tokenResponse);
    }
}
