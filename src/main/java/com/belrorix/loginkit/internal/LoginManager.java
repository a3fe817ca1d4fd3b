/*
 * Runs the login flow and fans its events out to a weakly held LoginStateListener and a weak set
 * of SnapLoginCallbacks. startTokenGrant opens the browser on an OAuth authorize URL with a PKCE
 * challenge, keeping verifier and state in fields; finishTokenGrant must follow with the redirect,
 * which is checked against that state before the code is exchanged. fetchAccessToken reports a
 * stored token or waits for a refresh, and the controller's start, logout and failure hooks are
 * relayed onward.
 */
package com.belrorix.loginkit.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.corekit.controller.AuthController;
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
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
     * Held weakly: once the app drops its own reference to the listener, it gets no more calls.
     */
    public WeakReference listener;

    public final LoginNetworkingClient networkingClient;
    public final LoginStateController controller;
    public final SessionApi tokenApi;
    /**
     * Used as a weak set: keys are callbacks, values are always null, and an entry goes once its
     * callback is otherwise unreachable.
     */
    public final WeakHashMap callbacks;
    public final Context context;
    /** The PKCE verifier and state of the grant under way, until its redirect arrives. */
    public String codeVerifier;
    public String state;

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
        this.context = context;
    }

    @Override
    public final void setLoginListener(LoginStateListener listener) {
        this.listener = new WeakReference<>(listener);
        controller.addOnLoginStateChangedListener(this);
        controller.addOnLoginStartListener(this);
        new LoginFeatureSet();
        SnapKitFeatureOptions featureOptions = new SnapKitFeatureOptions();
        // Login Kit sends feature options with profile linking turned off to the session API.
        featureOptions.profileLinkEnabled = false;
        tokenApi.setFeatureOptions(featureOptions);
    }



    @Override
    public final void addCallback(SnapLoginCallback callback) {
        // Adding the same callback again just rewrites its null value, so it is still notified
        // once.
        callbacks.put(callback, null);
    }

    @Override
    public final void authorize(MeQuery meQuery, AuthorizationCallback authorizationCallback) {
        this.networkingClient.fetchUserData(meQuery.query, authorizationCallback);
    }

    @Override
    public final void startTokenGrant() {
        // The consent step opens in the browser; its redirect comes back to RedirectActivity.
        controller.onLoginStarted();
        // A new verifier and state per call; a second call overwrites them, so a redirect from the
        // earlier grant then fails the state check.
        codeVerifier = randomString();
        state = randomString();
        // code_challenge is the base64url SHA-256 of the verifier, the PKCE S256 method; client_id
        // and redirect_uri come from the app's manifest meta-data.
        Uri authorize = Uri.parse(SnapKitInitializer.getApiBaseUrl() + "/oauth2/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", metaData("com.belrorix.kit.clientId"))
                .appendQueryParameter("redirect_uri", metaData("com.belrorix.kit.redirectUrl"))
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("code_challenge", base64Url(sha256(codeVerifier)))
                .appendQueryParameter("state", state)
                .build();
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, authorize).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Takes the consent step's redirect: its code is exchanged for the session's tokens; an error,
     * or a redirect of another grant, fails the login.
     */
    public final void finishTokenGrant(Uri redirect) {
        String code = redirect.getQueryParameter("code");
        // Fails the login when the redirect has no code, when no grant was started here (state
        // null), or when its state differs from the one sent.
        if (code == null || state == null || !state.equals(redirect.getQueryParameter("state"))) {
            controller.onLoginFailed();
            return;
        }
        ((AuthController) tokenApi).exchangeCode(code, metaData("com.belrorix.kit.redirectUrl"),
                metaData("com.belrorix.kit.clientId"), codeVerifier);
    }

    /** A value of the application's meta-data in the manifest. */
    private String metaData(String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomString() {
        // 32 random bytes encode to 43 base64url characters, the length used for both the verifier
        // and the state.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return base64Url(bytes);
    }

    private static byte[] sha256(String text) {
        try {
            // The verifier is base64url text, so US-ASCII encodes it byte for byte; the digest is
            // 32 bytes.
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        // URL-safe alphabet, no '=' padding and no line breaks, so the value can go into a query
        // parameter as is.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public final void fetchAccessToken() {
        final AccessTokenResultCallback callback = new LoginCallbackRelay(this);
        // Check if there is an existing accessToken
        String accessToken = tokenApi.getAccessToken();
        // A stored token is reported at once; otherwise a TokenRefreshCallback waits on the
        // session API's next refresh and forwards its result through the relay.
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

        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onStart();
        }
    }

    @Override
    public final void notifyLoggedOut() {
        // LoginStateListener has no logout method, so only the registered callbacks hear of a
        // logout.
        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onLogout();
        }
    }

    @Override
    public final void onAuthorizationFailed() {
        // Reported as AUTHORIZATION_FAILURE, whereas token errors passing through
        // LoginCallbackRelay become UNKNOWN_ERROR.
        LoginError loginError = new LoginError(LoginError.ErrorType.AUTHORIZATION_FAILURE);
        if (listener != null && listener.get() != null) {
            LoginStateListener loginListener = (LoginStateListener) listener.get();
            loginListener.onError(loginError);
        }
        for (SnapLoginCallback snapCallback : snapshotCallbacks()) {
            snapCallback.onError(loginError);
        }
    }


    /**
     * Copies the keys so notification loops can run while callbacks are added or collected without
     * disturbing the map.
     */
    public final ArrayList<SnapLoginCallback> snapshotCallbacks() {
        return new ArrayList<>(callbacks.keySet());
    }
}
