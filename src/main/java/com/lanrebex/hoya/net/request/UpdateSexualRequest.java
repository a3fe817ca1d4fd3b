package com.lanrebex.hoya.net.request;

/**
 * sexual is a free String with no allowed set of values enforced here. A null is stored as given.
 */
public class UpdateSexualRequest {

    private String sexual;
    private String timezone;

    public UpdateSexualRequest(String sexual, String timezone) {
        this.sexual = sexual;
        this.timezone = timezone;
    }

    public String getSexual() {
        return sexual;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setSexual(String sexual) {
        this.sexual = sexual;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }



}
