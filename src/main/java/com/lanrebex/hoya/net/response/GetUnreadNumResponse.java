/*
 * Reply with the unread notice count in result, next to errorMessage and returnCode. Because
 * result is an int, a reply without it reads as 0.
 */
package com.lanrebex.hoya.net.response;

/**
 * The number of unread notices.
 */
public class GetUnreadNumResponse {
    private String errorMessage;
    private int result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
