/*
 * Holds one user's record: profile text, counters, raw long timestamps, int flags, media and tag
 * lists, and a nested latitude/longitude pair. Each member is a private field with a plain getter
 * and setter, with no checks and no derived values, so a value comes back exactly as it was set.
 * Reference fields start as null, and numeric and boolean fields start as zero or false. So an
 * unset value can't be told apart from a real zero or false.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

public class MatchUserInfo {
    /**
     * age is a String here, so numeric use needs parsing by the caller, and an unset age is null
     * rather than 0.
     */
    private String age;
    /**
     * birthday, like gmtCreate, gmtModify, onlineAt and vipExpire, is kept as a raw long; no unit
     * or conversion is applied in this class.
     */
    private long birthday;
    private int deleted;
    private int disLikeCount;
    /**
     * distance defaults to 0.0, so an unset distance reads the same as a real zero.
     */
    private double distance;
    private boolean fastReply;
    private String gender;
    private long gmtCreate;
    private long gmtModify;
    private int id;
    private List<String> imgs;
    private String lable;
    private int likeCount;
    private String location;
    /**
     * Nested coordinate pair; it is null until set, so callers must check it for null before
     * calling getLat or getLon.
     */
    private LocationData location_lat_lon;
    private int lr;
    private String memberUid;
    private String nickname;
    private long onlineAt;
    private int ow;
    private String photo;
    /**
     * 用户简介
     */
    private String signature;
    private String snapchat;
    private int type;
    private int verified;
    private int vip;
    private long vipExpire;
    private int virtual;

    /**
     * nearby and online are set only through their setters; nothing here derives online from
     * onlineAt or nearby from distance.
     */
    private boolean nearby;
    private boolean online;
    private List<TagInfo> tags;
    private List<VideoBean> videos;
    /**
     * Elements are typed as Object, so readers must check the type of each one and cast it before
     * use.
     */
    private List<Object> scoreMap;

    public String getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDisLikeCount() {
        return disLikeCount;
    }

    public double getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getLable() {
        return lable;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
    }

    public LocationData getLocation_lat_lon() {
        return location_lat_lon;
    }

    public int getLr() {
        return lr;
    }

    public String getMemberUid() {
        return memberUid;
    }

    public String getNickname() {
        return nickname;
    }

    public long getOnlineAt() {
        return onlineAt;
    }

    public int getOw() {
        return ow;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Object> getScoreMap() {
        return scoreMap;
    }

    public String getSignature() {
        return signature;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public int getVerified() {
        return verified;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public int getVip() {
        return vip;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public int getVirtual() {
        return virtual;
    }

    /**
     * Boolean fields use is-prefixed getters and set-prefixed setters, for example isFastReply and
     * setFastReply.
     */
    public boolean isFastReply() {
        return fastReply;
    }

    public boolean isNearby() {
        return nearby;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDisLikeCount(int disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFastReply(boolean fastReply) {
        this.fastReply = fastReply;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show through
     * getImgs.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_lat_lon(LocationData location_lat_lon) {
        this.location_lat_lon = location_lat_lon;
    }

    public void setLr(int lr) {
        this.lr = lr;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public void setNearby(boolean nearby) {
        this.nearby = nearby;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineAt(long onlineAt) {
        this.onlineAt = onlineAt;
    }

    public void setOw(int ow) {
        this.ow = ow;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setScoreMap(List<Object> scoreMap) {
        this.scoreMap = scoreMap;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSnapchat(String snapchat) {
        this.snapchat = snapchat;
    }

    public void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setVirtual(int virtual) {
        this.virtual = virtual;
    }

    /**
     * Static nested class, so it can be built without a MatchUserInfo instance; both coordinates
     * default to 0.0 when not set.
     */
    public static class LocationData {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
