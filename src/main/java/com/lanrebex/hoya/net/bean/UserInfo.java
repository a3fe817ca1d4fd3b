/*
 * Read-only holder of a user's profile, from identity and location to subscription expiry times,
 * with lists of tags, image URLs and profile videos. It has getters only, so every value comes
 * from deserialising the reply.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * A user profile as the server sends it (getUserInfo, blacklist, random user, profile updates).
 * likeType is relative to the viewer: -1 not liked, 0 liked by the viewer, 2 mutual.
 */
public class UserInfo {
    private String memberUid;
    private String nickname;
    private String gender;
    /**
     * birthday and age arrive as separate fields; nothing here derives one from the other.
     */
    private long birthday;
    private int age;
    private String signature;
    private String photo;
    private String snapchat;
    private String location;
    private double lat;
    private double lon;
    /**
     * 0-5: Straight, Gay, Lesbian, Bisexual, Transgender, Other.
     */
    private int sexual;
    /**
     * 0 none, 1 verified, 2 pending, 3 failed.
     */
    private int verified;
    /**
     * vipExpire and whoLikesMeExpire are expiry times kept as longs; comparing them with the
     * current time is left to callers.
     */
    private long vipExpire;
    private long whoLikesMeExpire;
    private boolean online;
    private long gmtCreate;
    private int likeType;
    /**
     * These lists stay null when the reply omits them, since nothing here initialises them.
     */
    private List<TagInfo> tags;
    private List<String> imgList;
    private List<VideoBean> videoList;

    public String getMemberUid() {
        return memberUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getAge() {
        return age;
    }

    public String getSignature() {
        return signature;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public String getLocation() {
        return location;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getSexual() {
        return sexual;
    }

    public int getVerified() {
        return verified;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public long getWhoLikesMeExpire() {
        return whoLikesMeExpire;
    }

    public boolean isOnline() {
        return online;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getLikeType() {
        return likeType;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }
}
