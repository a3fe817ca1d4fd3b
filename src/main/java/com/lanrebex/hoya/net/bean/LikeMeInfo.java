/*
 * Mutable holder for a member record with profile, position, expiry and flag fields, plus limit,
 * offset, order, sort and search values. The nearby field is declared below its getter isNearby,
 * which Java allows. Each accessor reads or writes one field with no checks, so unset primitives
 * read as 0, 0.0 or false and unset strings as null.
 */
package com.lanrebex.hoya.net.bean;

public class LikeMeInfo
{
    /**
     * age is an int here, while HmuInfo stores it as a String. It is stored separately from
     * birthday.
     */
    private int age;
    private long birthday;
    private int deleted;
    private boolean fastReply;
    private String gender;
    private long gmtCreate;
    private long gmtModify;
    private int id;
    private String lable;
    /**
     * lat and lon are unchecked doubles, so an unset position reads as 0.0, 0.0.
     */
    private double lat;
    private int limit;
    private String location;
    private double lon;
    private String memberUid;
    private String nickname;
    private int offset;
    /**
     * onlineAt and online are independent, and nothing updates one from the other.
     */
    private long onlineAt;
    private boolean online;
    private String order;
    private String photo;
    private String search;
    /**
     * showFlag is a String, not a boolean like the other flags here, so it reads null until set.
     */
    private String showFlag;
    private String signature;
    private String sort;
    /**
     * verified is an int, so callers test its value instead of treating it as a boolean.
     */
    private int verified;
    /**
     * vipExpire and whoLikesMeExpire are separate longs, 0 until set. Nothing here compares them
     * with the current time.
     */
    private long vipExpire;
    private long whoLikesMeExpire;
    /**
     * likeFlag defaults to false, and its getter is isLikeFlag.
     */
    private boolean likeFlag;

    public int getAge()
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

    public String getLable()
    {
        return lable;
    }

    public double getLat()
    {
        return lat;
    }

    public int getLimit()
    {
        return limit;
    }

    public String getLocation()
    {
        return location;
    }

    public double getLon()
    {
        return lon;
    }

    public String getMemberUid()
    {
        return memberUid;
    }

    public String getNickname()
    {
        return nickname;
    }

    public int getOffset()
    {
        return offset;
    }

    public long getOnlineAt()
    {
        return onlineAt;
    }

    public String getOrder()
    {
        return order;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getSearch()
    {
        return search;
    }

    public String getShowFlag()
    {
        return showFlag;
    }

    public String getSignature()
    {
        return signature;
    }

    public String getSort()
    {
        return sort;
    }

    public int getVerified()
    {
        return verified;
    }

    public long getVipExpire()
    {
        return vipExpire;
    }

    public long getWhoLikesMeExpire()
    {
        return whoLikesMeExpire;
    }

    public boolean isFastReply()
    {
        return fastReply;
    }

    /**
     * Reads the nearby field declared a few lines below. Java allows a field to be used inside its
     * class before the declaration.
     */
    public boolean isNearby()
    {
        return nearby;
    }

    public boolean isOnline()
    {
        return online;
    }

    /**
     * Declared after the methods that use it. Moving the declaration changes nothing at runtime.
     */
    private boolean nearby;

    public boolean isLikeFlag()
    {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag)
    {
        this.likeFlag = likeFlag;
    }

    public void setAge(int age)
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

    public void setLable(String lable)
    {
        this.lable = lable;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    public void setMemberUid(String memberUid)
    {
        this.memberUid = memberUid;
    }

    public void setNearby(boolean nearby)
    {
        this.nearby = nearby;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    public void setOnlineAt(long onlineAt)
    {
        this.onlineAt = onlineAt;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    public void setShowFlag(String showFlag)
    {
        this.showFlag = showFlag;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public void setVerified(int verified)
    {
        this.verified = verified;
    }

    public void setVipExpire(long vipExpire)
    {
        this.vipExpire = vipExpire;
    }

    public void setWhoLikesMeExpire(long whoLikesMeExpire)
    {
        this.whoLikesMeExpire = whoLikesMeExpire;
    }
}
