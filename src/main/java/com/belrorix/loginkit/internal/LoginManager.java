package com.belrorix.loginkit.internal;

import android.content.Context;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.networking.SessionApi;
import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.AuthorizationCallback;
import com.belrorix.loginkit.LoginFeatureSet;
import com.belrorix.loginkit.LoginService;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.MeQuery;
import com.belrorix.loginkit.SnapLoginCallback;
import com.belrorix.loginkit.internal.networking.LoginNetworkingClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import loginmodels.LoginError;
import loginsession.LoginSession;

/**
 * Implements the {@link LoginService} interface.
 */
public final class LoginManager implements LoginService, LoginStateController.OnLoginStateChangedListener,
        LoginStateController.OnLoginStartListener {

    /**
     * Held weakly, so the manager never keeps the listener alive. It stays null until
     * setLoginListener runs.
     */
    public WeakReference listener;

    public final LoginNetworkingClient networkingClient;
    public final LoginStateController controller;
    public final SessionApi tokenApi;
    public final WeakHashMap callbacks;

    public LoginManager(Context context,
                 LoginNetworkingClient networkingClient,
                 SessionApi tokenApi,
                 LoginStateController controller,
                 LoginSession loginSession,
                 WeakHashMap<SnapLoginCallback, Void> callbacks,
                 LoginDependencies dependencies) {
        this.networkingClient = networkingClient;
        this.tokenApi = tokenApi;
        this.controller = controller;
        this.callbacks = callbacks;
    }

    @Override
    public final void setLoginListener(LoginStateListener listener) {
        // Replaces any earlier listener. Only one listener is kept, unlike callbacks.
        this.listener = new WeakReference<>(listener);
        // Registration with the controller repeats on every call to setLoginListener.
        controller.addOnLoginStateChangedListener(this);
        controller.addOnLoginStartListener(this);
        new LoginFeatureSet();
        SnapKitFeatureOptions featureOptions = new SnapKitFeatureOptions();
        // Profile linking is turned off in the options passed to the session API.
        featureOptions.profileLinkEnabled = false;
        tokenApi.setFeatureOptions(featureOptions);
    }



    @Override
    public final void addCallback(SnapLoginCallback callback) {
        // The callback is a map key, so adding the same one twice keeps a single entry. The value
        // is unused.
        callbacks.put(callback, null);
    }

    @Override
    public final void authorize(MeQuery meQuery, AuthorizationCallback authorizationCallback) {
        // Only the built query string is sent. The MeQuery builder's flags are not consulted here.
        this.networkingClient.fetchUserData(meQuery.query, authorizationCallback);
    }

    @Override
    public final void startTokenGrant() {
        // Snapchat's consent screen is outside the app; its grant arrives at
        // AuthController.onTokenGranted.
        controller.onLoginStarted();
    }

    @Override
    public final void fetchAccessToken() {
        final AccessTokenResultCallback callback = new LoginCallbackRelay(this);
        // Check if there is an existing accessToken
        String accessToken = tokenApi.getAccessToken();
        // A stored token is reported at once. Otherwise the relay hears of the result through a
        // refresh listener.
        if(accessToken != null) {
            callback.onSuccess(accessToken);
        } else {
            TokenRefreshCallback refreshListener =
                    new TokenRefreshCallback(this, callback);
            tokenApi.addRefreshListener(refreshListener);
        }
    }

    @Override
    public final void notifyStart() {
        if (listener != null && listener.get() != null) {
            LoginStateListener loginListener = (LoginStateListener) listener.get();
            loginListener.onStart();
        }

        // Iterating a snapshot lets callbacks change the registry during dispatch.
        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onStart();
        }
    }

    @Override
    public final void notifyLoggedOut() {
        // Logout reaches only the registered callbacks. The login listener gets no logout notice.
        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onLogout();
        }
    }

    @Override
    public final void onAuthorizationFailed() {
        // Authorization failures reach both the listener and all callbacks as
        // AUTHORIZATION_FAILURE.
        LoginError loginError = new LoginError(LoginError.ErrorType.AUTHORIZATION_FAILURE);
        if (listener != null && listener.get() != null) {
            LoginStateListener loginListener = (LoginStateListener) listener.get();
            loginListener.onError(loginError);
        }
        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onError(loginError);
        }
    }


    public final ArrayList<SnapLoginCallback> snapshotCallbacks() {
        // Returns a copy, because changing a WeakHashMap while iterating its key set risks
        // ConcurrentModificationException.
        return new ArrayList<>(callbacks.keySet());
    }
}
