/*
 * Fills, once at class load, a table from TokenState ordinal to a case number for
 * TokenRefreshInterceptor's switch; each assigned slot holds a value from 1 to 5.
 */
package com.belrorix.corekit.networking;

import com.belrorix.corekit.internal.TokenState;

/**
 * Maps {@link TokenState} ordinals to the cases handled by {@link TokenRefreshInterceptor}.
 */
abstract class AuthErrorCodeMap {

    public static final int[] errorCodes;

    static {
        int[] values = new int[6];
        System.arraycopy(TokenState.VALUES, 0, values, 0, 6);
        // Unassigned slots stay 0, including any whose assignment hits NoSuchFieldError, and they
        // reach the switch's default case.
        errorCodes = new int[6];
        try {
            errorCodes[TokenState.ordinal(5)] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[TokenState.ordinal(1)] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[TokenState.ordinal(2)] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[TokenState.ordinal(3)] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[TokenState.ordinal(4)] = 5;
        } catch (NoSuchFieldError ignored) {}
    }

}
