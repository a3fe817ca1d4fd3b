/*
 * Runs the session's token flows against SnapKitInitializer.getApiBaseUrl() plus /oauth2/token,
 * using an OkHttp client of its own and the shared TokenStore. exchangeCode and refreshSession
 * post form requests asynchronously; a successful answer is saved to the TokenStore before login
 * observers or refresh listeners are told. Only one refresh runs at a time: a flag guarded by this
 * object and mirrored into the TokenStore blocks a second request, and finishRefresh clears it and
 * answers every listener queued so far on the main thread.
 */
package com.belrorix.corekit.controller;

import android.os.Handler;
import android.os.Looper;

import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.corekit.TokenStore;
import com.belrorix.corekit.internal.TokenState;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.models.TokenErrorResponse;
import com.belrorix.corekit.networking.SessionApi;
import com.belrorix.corekit.networking.SessionRefreshError;
import com.belrorix.corekit.networking.SessionRefreshListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Owns the Snap session: takes the tokens of a finished sign-in, hands out the access token,
 * renews it at the token endpoint and logs out.
 */
public class AuthController implements SessionApi, ControllerApi {

    public final TokenStore tokenStore;
    public final LoginStateController loginStateController;
    private final OkHttpClient client;
    private final Gson gson;
    /**
     * Guarded by this object's lock and emptied by each finishRefresh.
     */
    private final List<SessionRefreshListener> refreshListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of a refresh request until finishRefresh; guarded by this object's lock.
     */
    private boolean refreshing;
    public SnapKitFeatureOptions featureOptions;

    public AuthController(TokenStore tokenStore, LoginStateController loginStateController,
                          OkHttpClient client, Gson gson) {
        this.tokenStore = tokenStore;
        this.loginStateController = loginStateController;
        this.client = client;
        this.gson = gson;
    }

    /**
     * Stores the tokens that the sign-in granted, then reports the login as succeeded.
     */
    public void onTokenGranted(String accessToken, String refreshToken, long expiresInSeconds) {
        tokenStore.saveToken(accessToken, refreshToken, expiresInSeconds);
        loginStateController.onLoginSucceeded();
    }

    /**
     * Exchanges the code of the consent step's redirect for the session's tokens; a refused
     * exchange fails the login.
     */
    public void exchangeCode(String code, String redirectUri, String clientId, String codeVerifier) {
        Request request = new Request.Builder()
                .url(SnapKitInitializer.getApiBaseUrl() + "/oauth2/token")
                .post(new FormBody.Builder()
                        .add("grant_type", "authorization_code")
                        .add("code", code)
                        .add("redirect_uri", redirectUri)
                        .add("client_id", clientId)
                        .add("code_verifier", codeVerifier)
                        .build())
                .build();
        // The callbacks run on OkHttp's threads, so loginStateController hears of failure or
        // success off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginStateController.onLoginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx answer, a body that is not valid JSON, or a body without
                    // access_token each fail the login; a missing expires_in parses as 0, so the
                    // saved token is already expired.
                    TokenGrant grant = response.isSuccessful() ? parse(body, TokenGrant.class) : null;
                    if (grant == null || grant.accessToken == null) {
                        loginStateController.onLoginFailed();
                        return;
                    }
                    onTokenGranted(grant.accessToken, grant.refreshToken, grant.expiresIn);
                }
            }
        });
    }

    @Override
    public String getAccessToken() {
        return tokenStore.getAccessToken();
    }

    @Override
    public void setFeatureOptions(SnapKitFeatureOptions featureOptions) {
        this.featureOptions = featureOptions;
    }

    /**
     * The listener hears the outcome of the next refresh, once.
     */
    @Override
    public synchronized void addRefreshListener(SessionRefreshListener listener) {
        refreshListeners.add(listener);
    }

    /**
     * Exchanges the refresh token for a new access token. A refresh already under way answers
     * every listener, so no second one starts.
     */
    @Override
    public void refreshSession() {
        final String refreshToken;
        synchronized (this) {
            // Both flags are checked: the controller's own and the TokenStore's, which
            // getTokenState reports as REFRESHING.
            if (refreshing || tokenStore.getTokenState() == TokenState.REFRESHING) {
                return;
            }
            refreshToken = tokenStore.getRefreshToken();
            if (refreshToken == null) {
                // With no refresh token the queued listeners get NO_REFRESH_TOKEN at once and no
                // request is sent.
                finishRefresh(null, SessionRefreshError.NO_REFRESH_TOKEN);
                return;
            }
            // Both flags are set inside the lock, so a second call racing this one returns at the
            // check above.
            refreshing = true;
            tokenStore.setRefreshing(true);
        }
        Request request = new Request.Builder()
                .url(SnapKitInitializer.getApiBaseUrl() + "/oauth2/token")
                .post(new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", refreshToken)
                        .build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishRefresh(null, SessionRefreshError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        TokenGrant grant = parse(body, TokenGrant.class);
                        if (grant == null || grant.accessToken == null) {
                            finishRefresh(null, SessionRefreshError.UNKNOWN_ERROR);
                            return;
                        }
                        // When the answer omits refresh_token the old one is kept; the token is
                        // saved before the listeners run, so a listener calling getAccessToken
                        // sees the new token.
                        tokenStore.saveToken(grant.accessToken,
                                grant.refreshToken != null ? grant.refreshToken : refreshToken, grant.expiresIn);
                        finishRefresh(grant.accessToken, null);
                        return;
                    }
                    TokenErrorResponse error = parse(body, TokenErrorResponse.class);
                    // invalid_grant marks the session revoked, after which getAccessToken returns
                    // null until a new token is saved.
                    if (error != null && "invalid_grant".equals(error.getError())) {
                        tokenStore.markRevoked();
                        finishRefresh(null, SessionRefreshError.REVOKED_SESSION);
                    } else if (response.code() == 429 || response.code() >= 500) {
                        finishRefresh(null, SessionRefreshError.BUSY);
                    } else {
                        finishRefresh(null, SessionRefreshError.UNKNOWN_ERROR);
                    }
                }
            }
        });
    }

    @Override
    public void logout() {
        // The tokens are cleared before observers hear of the logout.
        tokenStore.clearToken();
        loginStateController.onLogout();
    }

    private <T> T parse(ResponseBody body, Class<T> type) {
        try {
            // A null body or malformed JSON yields null, which every caller treats as a failed
            // answer.
            return body == null ? null : gson.fromJson(body.charStream(), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private void finishRefresh(final String accessToken, final SessionRefreshError error) {
        final List<SessionRefreshListener> listeners;
        synchronized (this) {
            refreshing = false;
            tokenStore.setRefreshing(false);
            // The listeners are copied and cleared under the lock and called outside it, so one
            // added during the callbacks waits for the next refresh.
            listeners = new ArrayList<>(refreshListeners);
            refreshListeners.clear();
        }
        // The callbacks run on the main looper, and all get the same outcome: the new token or the
        // single error.
        mainHandler.post(() -> {
            for (SessionRefreshListener listener : listeners) {
                if (error == null) {
                    listener.onSuccess(accessToken);
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * The token endpoint's answer to a refresh or a code exchange.
     */
    static final class TokenGrant {
        /**
         * The annotations map the fields to the token endpoint's JSON keys; a key absent from the
         * answer leaves its field null or 0.
         */
        @SerializedName("access_token")
        String accessToken;
        @SerializedName("refresh_token")
        String refreshToken;
        @SerializedName("expires_in")
        long expiresIn;
    }
}
