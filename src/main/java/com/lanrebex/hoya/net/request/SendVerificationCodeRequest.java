package com.lanrebex.hoya.net.request;

/**
 * Asks for an SMS code for the phone number.
 */
public class SendVerificationCodeRequest {
    private String account;
    private String region;
    private String timezone;
    private String type;

    public SendVerificationCodeRequest(String account, String region, String timezone, String type) {
        this.account = account;
        this.region = region;
        this.timezone = timezone;
        this.type = type;
    }
}
