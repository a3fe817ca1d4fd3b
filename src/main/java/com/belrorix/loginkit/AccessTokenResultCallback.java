package com.belrorix.loginkit;

import loginmodels.AccessTokenError;

/**
 * Receives the access token that a finished login or a session refresh gave.
 */
public interface AccessTokenResultCallback {

    void onSuccess(String accessToken);

    void onError(AccessTokenError error);
}
