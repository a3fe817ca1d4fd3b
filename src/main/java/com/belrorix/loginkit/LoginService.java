package com.belrorix.loginkit;

/**
 * Login service interface exposed by Login Kit. Provides methods with a user token to interact with
 * the SnapKit user's authentication states.
 */
public interface LoginService {

    /**
     * Sets the {@link LoginStateListener} to receive SnapKit login process callbacks.
     */
    void setLoginListener(LoginStateListener loginListener);

    /**
     * Adds a callback to observe login events.
     */
    void addCallback(SnapLoginCallback callback);

    /**
     * Fetches the information in MeQuery about the authorized user.
     */
    void authorize(MeQuery meQuery, AuthorizationCallback authorizationCallback);

    /**
     * Starts the Snapchat login: the listener and callbacks hear onStart, then onSuccess once the
     * grant hands its tokens to the session.
     */
    void startTokenGrant();

}
