package com.belrorix.corekit.networking;

/**
 * Why a session refresh failed.
 */
public enum SessionRefreshError {
    NETWORK_ERROR,
    /** The token server is overloaded or down for now (429 or 5xx). */
    BUSY,
    NO_REFRESH_TOKEN,
    /** The token server refused the refresh token. */
    REVOKED_SESSION,
    UNKNOWN_ERROR
}
