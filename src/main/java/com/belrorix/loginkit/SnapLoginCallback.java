package com.belrorix.loginkit;

import loginmodels.LoginError;

/**
 * Observes login events, added with {@link LoginService#addCallback(SnapLoginCallback)}. Unlike the
 * login listener, it also hears of the logout.
 */
public interface SnapLoginCallback {

    void onStart();

    void onSuccess(String accessToken);

    void onError(LoginError loginError);

    void onLogout();
}
