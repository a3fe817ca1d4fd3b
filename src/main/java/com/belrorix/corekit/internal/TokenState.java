package com.belrorix.corekit.internal;

/**
 * States of the stored access token, as int constants. VALUES lists them in order, and
 * ordinal(state) gives a state's position in VALUES.
 */
public final class TokenState {

    /** No access token is stored. */
    public static final int NO_TOKEN = 0;
    /** A token is stored and has not expired. */
    public static final int VALID = 1;
    /** The token has expired and there is no refresh token to renew it. */
    public static final int EXPIRED_NO_REFRESH = 2;
    /** The token has expired, and the refresh token can renew it. */
    public static final int EXPIRED = 3;
    /** A refresh of the token is under way. */
    public static final int REFRESHING = 4;
    /** The token server refused the refresh token, so the stored token is no longer handed out. */
    public static final int REVOKED = 5;

    public static final int[] VALUES = {NO_TOKEN, VALID, EXPIRED_NO_REFRESH, EXPIRED, REFRESHING, REVOKED};

    private TokenState() {
    }

    public static int ordinal(int state) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i] == state) {
                return i;
            }
        }
        throw new IllegalArgumentException("unknown token state " + state);
    }
}
