/*
 * Mutable holder pairing a last request time with a time-zone string.
 */
package com.lanrebex.hoya.net.request;

//Snapchat 请求对象
public class AddSnapchatCountRequest {
    //请求时间
    private long lastRequestTime;
    private String timezone;

    /**
     * Both values are stored as given; lastRequestTime is a plain long with no range check here,
     * and a null timezone is kept as null.
     */
    public AddSnapchatCountRequest(long lastRequestTime, String timezone) {
        this.lastRequestTime = lastRequestTime;
        this.timezone = timezone;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
