/*
 * Mutable holder for a member record. It has int age, deleted and id, long birthday, gmtCreate and
 * gmtModify, string profile fields and two follow booleans. It also holds limit, offset, order,
 * sort and search values. Accessors only read or write fields, with no validation, so unset
 * primitives read as 0 or false and unset strings as null.
 */
package com.lanrebex.hoya.net.bean;

public class FollowInfo
{
    /**
     * age is stored apart from birthday, and nothing in this class keeps the two consistent.
     */
    private int age;
    private long birthday;
    /**
     * deleted is an int, not a boolean, so callers compare its value instead of testing it as a
     * flag.
     */
    private int deleted;
    private String gender;
    /**
     * Both gmt timestamps are primitive longs. A value that was never set reads as 0, which cannot
     * be told apart from a real 0.
     */
    private long gmtCreate;
    private long gmtModify;
    /**
     * id is an int and memberUid is a String. They are separate fields, and neither is derived
     * from the other.
     */
    private int id;
    private String lable;
    /**
     * limit and offset have no range check. Whatever is set is returned unchanged.
     */
    private int limit;
    private String location;
    private String memberUid;
    private String nickname;
    private int offset;
    private String order;
    private String photo;
    private String search;
    private String signature;
    private String sort;
    /**
     * followFlag and followerFlag are independent booleans, both false until set. Their getters
     * are isFollowFlag and isFollowerFlag.
     */
    private boolean followFlag;
    private boolean followerFlag;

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

    public int getLimit()
    {
        return limit;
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

    public int getOffset()
    {
        return offset;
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

    public String getSignature()
    {
        return signature;
    }

    public String getSort()
    {
        return sort;
    }

    public boolean isFollowFlag()
    {
        return followFlag;
    }

    public boolean isFollowerFlag()
    {
        return followerFlag;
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

    public void setFollowFlag(boolean followFlag)
    {
        this.followFlag = followFlag;
    }

    public void setFollowerFlag(boolean followerFlag)
    {
        this.followerFlag = followerFlag;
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

    public void setLimit(int limit)
    {
        this.limit = limit;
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

    public void setOffset(int offset)
    {
        this.offset = offset;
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

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }
}
