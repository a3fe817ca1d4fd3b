package com.belrorix.corekit.models;

/**
 * Error body of a refused request, e.g. {"error":"invalid_token"}.
 */
public class TokenErrorResponse {

    private String error;

    public String getError() {
        return error;
    }
}
