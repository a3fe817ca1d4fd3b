package com.lanrebex.hoya.net.bean;

/**
 * The IM credential (sign is the UserSig) with the nickname and photo to show.
 */
public class ImUserInfo {
    private String sign;
    private String nickname;
    private String photo;

    public String getSign() {
        return sign;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
