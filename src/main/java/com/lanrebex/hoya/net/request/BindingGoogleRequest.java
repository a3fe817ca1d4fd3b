/*
 * Mutable holder carrying a Google ID token, a user id and a time-zone string for a binding
 * request.
 */
package com.lanrebex.hoya.net.request;

//绑定google账号请求
public class BindingGoogleRequest {
    private String idToken;
    private String userId;
    private String timezone;

    /**
     * The token string is kept exactly as passed; nothing here parses or checks it, or relates it
     * to userId.
     */
    public BindingGoogleRequest(String idToken, String userId, String timezone) {
        this.idToken = idToken;
        this.userId = userId;
        this.timezone = timezone;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUserId() {
        return userId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
