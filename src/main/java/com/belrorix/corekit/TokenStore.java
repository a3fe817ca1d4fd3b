/*
 * Holds the session's tokens in memory, filled lazily from a private SharedPreferences file and
 * written back with apply on each change. Every public method is synchronized, and the getters
 * call prepareToken first, so no read sees an unloaded store. The refreshing flag is kept only in
 * memory, so a new process never starts in the REFRESHING state.
 */
package com.belrorix.corekit;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrorix.corekit.internal.TokenState;

/**
 * Keeps the Snap access token, its refresh token and expiry, persisted in the kit's own
 * preferences so that a session outlives the process.
 */
public class TokenStore {

    private final SharedPreferences preferences;
    /**
     * Set by prepareToken, saveToken and clearToken; once it is true, the preferences are not read
     * again.
     */
    private boolean loaded;
    private String accessToken;
    private String refreshToken;
    /**
     * Epoch milliseconds; 0 when nothing is stored, which counts as expired.
     */
    private long expiresAt;
    private boolean revoked;
    private boolean refreshing;

    public TokenStore(Context context) {
        preferences = context.getSharedPreferences("snapkit_token_store", Context.MODE_PRIVATE);
    }

    /**
     * Reads the persisted token into memory on first use; later calls keep what is in memory.
     */
    public synchronized void prepareToken() {
        if (loaded) {
            return;
        }
        accessToken = preferences.getString("access_token", null);
        refreshToken = preferences.getString("refresh_token", null);
        expiresAt = preferences.getLong("expires_at", 0L);
        revoked = preferences.getBoolean("revoked", false);
        loaded = true;
    }

    /**
     * A revoked session's token is not handed out.
     */
    public synchronized String getAccessToken() {
        prepareToken();
        return revoked ? null : accessToken;
    }

    public synchronized String getRefreshToken() {
        prepareToken();
        return refreshToken;
    }

    /**
     * The checks run in a fixed order, so e.g. a revoked session with no access token reports
     * NO_TOKEN, and a token past expiresAt with no refresh token reports EXPIRED_NO_REFRESH.
     */
    public synchronized int getTokenState() {
        prepareToken();
        if (accessToken == null) {
            return TokenState.NO_TOKEN;
        }
        if (revoked) {
            return TokenState.REVOKED;
        }
        if (refreshing) {
            return TokenState.REFRESHING;
        }
        if (System.currentTimeMillis() < expiresAt) {
            return TokenState.VALID;
        }
        return refreshToken == null ? TokenState.EXPIRED_NO_REFRESH : TokenState.EXPIRED;
    }

    public synchronized void saveToken(String accessToken, String refreshToken, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        // e.g. expiresInSeconds 3600 sets expiresAt to now plus 3,600,000 ms; saving also lifts
        // any earlier revocation.
        this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000L;
        this.revoked = false;
        loaded = true;
        preferences.edit()
                .putString("access_token", accessToken)
                .putString("refresh_token", refreshToken)
                .putLong("expires_at", expiresAt)
                .putBoolean("revoked", false)
                .apply();
    }

    public synchronized void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public synchronized void markRevoked() {
        prepareToken();
        revoked = true;
        preferences.edit().putBoolean("revoked", true).apply();
    }

    public synchronized void clearToken() {
        accessToken = null;
        refreshToken = null;
        expiresAt = 0L;
        revoked = false;
        loaded = true;
        // Removes every key in the preferences file, not only the four token keys.
        preferences.edit().clear().apply();
    }
}
