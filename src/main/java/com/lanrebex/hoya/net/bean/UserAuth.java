package com.lanrebex.hoya.net.bean;

/**
 * A login method bound to the account: loginForm 0 phone, 1 Google, 2 Facebook, 5 Snapchat.
 */
public class UserAuth {
    private int loginForm;
    private String region;
    private String identifier;

    public int getLoginForm() {
        return loginForm;
    }

    public String getRegion() {
        return region;
    }

    public String getIdentifier() {
        return identifier;
    }
}
