package com.lanrebex.hoya.net.response;

/**
 * The reply to the random-user request. result is a user list on "1000" and the quota reset
 * time (ms) on "1010".
 */
public class GetRandomUserResponse {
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
