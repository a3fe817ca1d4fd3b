package com.lanrebex.hoya.net.request;

public class LoginBySnapchatRequest {

    private String externalId;
    private String accessToken;
    private String timezone;

    /**
     * The first two parameters are both Strings, so passing the access token first compiles and
     * swaps the stored values.
     */
    public LoginBySnapchatRequest(String externalId, String accessToken, String timezone) {
        this.externalId = externalId;
        this.accessToken = accessToken;
        this.timezone = timezone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


}
