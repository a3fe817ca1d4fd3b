package com.belrorix.loginkit;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;

/**
 * Receives the result of LoginService#authorize, a result on success or an error on failure.
 */
public interface AuthorizationCallback {

    /**
     * Callback for when the authorization succeeded
     */
    void onAuthorized(AuthorizationResult accessResult);

    /**
     *  Callback for when the authorization failed
     */
    void onAuthorizationError(AuthorizationError authorizationError);
}
