package com.lanrebex.hoya.net.request;

/**
 * Deletes the account, with the reason the user gave.
 */
public class LogoffRequest {
    private String reason;

    public LogoffRequest(String reason) {
        this.reason = reason;
    }
}
