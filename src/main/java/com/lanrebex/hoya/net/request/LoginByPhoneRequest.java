package com.lanrebex.hoya.net.request;

public class LoginByPhoneRequest {
    private String account;
    private String region;
    private String smsCode;
    private String timezone;

    /**
     * Arguments go in the order account, region, smsCode, timezone; because all four are Strings,
     * a swapped pair compiles without error.
     */
    public LoginByPhoneRequest(String account, String region, String smsCode, String timezone) {
        this.account = account;
        this.region = region;
        this.smsCode = smsCode;
        this.timezone = timezone;
    }

    public String getAccount() {
        return account;
    }

    public String getRegion() {
        return region;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
    

}
