/*
 * Read-only entry of the visitors list. gmtModify holds the last visit time and visitorCount the
 * number of visits, sent as a string, so callers display or parse it themselves.
 */
package com.lanrebex.hoya.net.bean;

/**
 * A user who visited my profile, with the time of the last visit and how often.
 */
public class VisitorsInfo {
    private String memberUid;
    private String nickname;
    private String photo;
    private String signature;
    private String gender;
    private String location;
    private long gmtModify;
    private String visitorCount;
    private boolean online;

    public String getMemberUid() {
        return memberUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSignature() {
        return signature;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public String getVisitorCount() {
        return visitorCount;
    }

    public boolean isOnline() {
        return online;
    }
}
