package com.lanrebex.hoya.net.request;

/**
 * A body that carries only the time zone.
 */
public class BaseRequest {
    private String timezone;

    public BaseRequest(String timezone) {
        this.timezone = timezone;
    }
}
