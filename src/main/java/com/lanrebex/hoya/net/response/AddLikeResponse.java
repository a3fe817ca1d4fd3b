package com.lanrebex.hoya.net.response;

/**
 * The reply to a like. result is {likeType} on "1000" and the quota reset time (ms) on
 * "1010", so it is read loosely and parsed again by code.
 */
public class AddLikeResponse {
    private String errorMessage;
    private Object result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
