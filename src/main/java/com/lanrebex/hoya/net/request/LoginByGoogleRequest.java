package com.lanrebex.hoya.net.request;

public class LoginByGoogleRequest {

    private String idToken;

    private String timezone;
    /**
     * Result and First_Time begin with capitals, so the constructor and setters assign them
     * without this., and their getters and setters are named getResult and getFirst_Time to match.
     */
    private String Result;
    private String userId;
    private String First_Time;

    /**
     * The parameter firstTime is stored in the field First_Time.
     */
    public LoginByGoogleRequest(String idToken, String timezone, String result, String userId, String firstTime) {
        this.idToken = idToken;
        this.timezone = timezone;
        Result = result;
        this.userId = userId;
        First_Time = firstTime;
    }

    public String getFirst_Time() {
        return First_Time;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getResult() {
        return Result;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirst_Time(String first_Time) {
        First_Time = first_Time;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }




}
