/*
 * Mutable holder for a member record that adds lists and a nested object to the profile fields:
 * lists of TagInfo, VideoBean and image strings, and a LocationBean. The fields lr,
 * location_lat_lon, likeCount and nearby are declared among the accessors rather than at the top.
 * Java allows this, so the full field list is spread through the class. Accessors read or write
 * fields with no checks.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

public class HmuInfo
{

    /**
     * age is a String here, so it can be null or non-numeric. It is stored apart from the long
     * birthday.
     */
    private String age;
    private long birthday;
    private int deleted;
    /**
     * disLikeCount and likeCount are separate ints. Neither is adjusted when the other changes.
     */
    private int disLikeCount;
    /**
     * distance is a primitive double and reads 0.0 until set. This class does not compute it from
     * location_lat_lon.
     */
    private double distance;
    private boolean fastReply;
    private String gender;
    private long gmtCreate;
    private long gmtModify;
    private int id;
    private String lable;
    private String location;
    private String memberUid;
    private String nickname;
    private boolean online;
    /**
     * onlineAt is a long kept apart from the online boolean. Setting one does not update the
     * other.
     */
    private long onlineAt;
    private int ow;
    private String photo;
    private String signature;
    private String snapchat;
    private int type;
    /**
     * verified, vip and virtual are ints, not booleans. vipExpire is a separate long, and nothing
     * here checks it against vip.
     */
    private int verified;
    private int vip;
    private long vipExpire;
    private int virtual;
    /**
     * The three lists are null until set, so callers must check for null before iterating.
     */
    private List<TagInfo> tags;
    private List<VideoBean> videos;
    private List<String> imgs;

    private int lr;

    public int getLr()
    {
        return lr;
    }

    public void setLr(int lr)
    {
        this.lr = lr;
    }

    /**
     * Holds a LocationBean reference, null until set.
     */
    private LocationBean location_lat_lon;

    public LocationBean getLocation_lat_lon()
    {
        return location_lat_lon;
    }

    public void setLocation_lat_lon(LocationBean location_lat_lon)
    {
        this.location_lat_lon = location_lat_lon;
    }

    private int likeCount;

    public int getLikeCount()
    {
        return likeCount;
    }

    public void setLikeCount(int likeCount)
    {
        this.likeCount = likeCount;
    }

    private boolean nearby;

    public boolean isNearby()
    {
        return nearby;
    }

    public void setNearby(boolean nearby)
    {
        this.nearby = nearby;
    }

    public String getAge()
    {
        return age;
    }

    public long getBirthday()
    {
        return birthday;
    }

    public int getDeleted()
    {
        return deleted;
    }

    public int getDisLikeCount()
    {
        return disLikeCount;
    }

    public double getDistance()
    {
        return distance;
    }

    public String getGender()
    {
        return gender;
    }

    public long getGmtCreate()
    {
        return gmtCreate;
    }

    public long getGmtModify()
    {
        return gmtModify;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's list. getTags
     * and getVideos work the same way.
     */
    public List<String> getImgs()
    {
        return imgs;
    }

    public String getLable()
    {
        return lable;
    }

    public String getLocation()
    {
        return location;
    }

    public String getMemberUid()
    {
        return memberUid;
    }

    public String getNickname()
    {
        return nickname;
    }

    public long getOnlineAt()
    {
        return onlineAt;
    }

    public int getOw()
    {
        return ow;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getSignature()
    {
        return signature;
    }

    public String getSnapchat()
    {
        return snapchat;
    }

    public List<TagInfo> getTags()
    {
        return tags;
    }

    public int getType()
    {
        return type;
    }

    public int getVerified()
    {
        return verified;
    }

    public List<VideoBean> getVideos()
    {
        return videos;
    }

    public int getVip()
    {
        return vip;
    }

    public long getVipExpire()
    {
        return vipExpire;
    }

    public int getVirtual()
    {
        return virtual;
    }

    public boolean isFastReply()
    {
        return fastReply;
    }

    public boolean isOnline()
    {
        return online;
    }

    public void setAge(String age)
    {
        this.age = age;
    }

    public void setBirthday(long birthday)
    {
        this.birthday = birthday;
    }

    public void setDeleted(int deleted)
    {
        this.deleted = deleted;
    }

    public void setDisLikeCount(int disLikeCount)
    {
        this.disLikeCount = disLikeCount;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    public void setFastReply(boolean fastReply)
    {
        this.fastReply = fastReply;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setGmtCreate(long gmtCreate)
    {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModify(long gmtModify)
    {
        this.gmtModify = gmtModify;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Stores the reference passed in, so the caller's later changes to that list show up here.
     */
    public void setImgs(List<String> imgs)
    {
        this.imgs = imgs;
    }

    public void setLable(String lable)
    {
        this.lable = lable;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setMemberUid(String memberUid)
    {
        this.memberUid = memberUid;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    public void setOnlineAt(long onlineAt)
    {
        this.onlineAt = onlineAt;
    }

    public void setOw(int ow)
    {
        this.ow = ow;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setSnapchat(String snapchat)
    {
        this.snapchat = snapchat;
    }

    public void setTags(List<TagInfo> tags)
    {
        this.tags = tags;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setVerified(int verified)
    {
        this.verified = verified;
    }

    public void setVideos(List<VideoBean> videos)
    {
        this.videos = videos;
    }

    public void setVip(int vip)
    {
        this.vip = vip;
    }

    public void setVipExpire(long vipExpire)
    {
        this.vipExpire = vipExpire;
    }

    public void setVirtual(int virtual)
    {
        this.virtual = virtual;
    }

}
