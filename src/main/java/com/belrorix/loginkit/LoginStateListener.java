package com.belrorix.loginkit;

import loginmodels.LoginError;

/**
 * Callback interface that initiates with {@link LoginService#setLoginListener(LoginStateListener)}.
 * Receives the SnapKit login lifecycle stage callbacks (e.g. onStart, onSuccess, onError).
 */
public interface LoginStateListener {

   /**
    * Callback for when the login initiates.
    */
   void onStart();

   /**
    * Callback for when the login process succeeded.
    *
    * @param accessToken OAuth 2.0 access token for exchange with Snap Login Servers.
    */
   void onSuccess(String accessToken);

   /**
    * Callback for when the login attempt failed.
    *
    * @param loginError login attempt error type
    */
   void onError(LoginError loginError);
}
