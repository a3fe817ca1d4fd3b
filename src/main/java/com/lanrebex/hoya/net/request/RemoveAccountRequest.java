package com.lanrebex.hoya.net.request;

public class RemoveAccountRequest {
    /**
     * Stored as given with no range check. What each value means is decided outside this class.
     */
    private int type;
    private String timezone;

    public RemoveAccountRequest(int type, String timezone) {
        this.type = type;
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getType() {
        return type;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setType(int type) {
        this.type = type;
    }


}
