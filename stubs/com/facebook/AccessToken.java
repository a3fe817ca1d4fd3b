// Stand-in for the Facebook SDK's AccessToken (com.facebook): a user's token and id.
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String accessToken, String userId) {
        this.token = accessToken;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
