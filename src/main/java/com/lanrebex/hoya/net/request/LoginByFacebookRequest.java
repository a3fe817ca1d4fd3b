package com.lanrebex.hoya.net.request;

public class LoginByFacebookRequest {

    private String token;
    private String userId;
    private String timezone;

    /**
     * All three parameters are Strings and are stored with no null or empty check.
     */
    public LoginByFacebookRequest(String token, String userId, String timezone) {
        this.token = token;
        this.userId = userId;
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
