/*
 * Holds a user id and two separately stored time-zone strings for a like request, set through the
 * constructor or the setters.
 */
package com.lanrebex.hoya.net.request;

public class AddLikeRequest {
    private String uid;
    //时区
    private String timeZone;
    private String timezone;

    /**
     * Each argument goes to its own field; timeZone and timezone are not linked, so setting one
     * through its setter leaves the other unchanged.
     */
    public  AddLikeRequest(String uid, String timeZone, String timezone) {
        this.uid = uid;
        this.timeZone = timeZone;
        this.timezone = timezone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUid() {
        return uid;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
