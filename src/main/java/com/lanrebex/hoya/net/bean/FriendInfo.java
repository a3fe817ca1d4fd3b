/*
 * Mutable holder for a member record with position and match fields. It has doubles lat and lon,
 * three long matchSuccessDate values, an online flag and int counters. It also has two pairs of
 * ints, limit/offset and pageNum/pageSize, a scrollId string, and order, sort and search values.
 * Each accessor reads or writes one field without checks.
 */
package com.lanrebex.hoya.net.bean;

public class FriendInfo
{
    private String country;
    private int id;
    /**
     * lat and lon are primitive doubles with no range check. An unset coordinate reads as 0.0,
     * which is also a valid value.
     */
    private double lat;
    private int limit;
    private double lon;
    /**
     * Three separate longs. The suffixed ones are not computed from matchSuccessDate; each is set
     * on its own.
     */
    private long matchSuccessDate;
    private long matchSuccessDate1;
    private long matchSuccessDate2;
    private String memberUid;
    private String nickname;
    private int offset;
    /**
     * online defaults to false, so a record where it was never set reads false.
     */
    private boolean online;
    private String order;
    /**
     * Nothing links pageNum/pageSize to limit/offset. Setting one pair leaves the other pair
     * unchanged.
     */
    private int pageNum;
    private int pageSize;
    private String photo;
    /**
     * scrollId is a String and reads null until set.
     */
    private String scrollId;
    private String search;
    private String sort;
    private int visitedHomePage;
    /**
     * Its accessors are getvCount and setvCount, with a lowercase v after get and set. JavaBeans
     * introspection reads that as the property vCount.
     */
    private int vCount;

    /**
     * An int. Its accessors come before the others but behave the same way.
     */
    private int appVersion;

    public int getAppVersion()
    {
        return appVersion;
    }

    public void setAppVersion(int appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getCountry()
    {
        return country;
    }

    public int getId()
    {
        return id;
    }

    public double getLat()
    {
        return lat;
    }

    public int getLimit()
    {
        return limit;
    }

    public double getLon()
    {
        return lon;
    }

    public long getMatchSuccessDate()
    {
        return matchSuccessDate;
    }

    public long getMatchSuccessDate1()
    {
        return matchSuccessDate1;
    }

    public long getMatchSuccessDate2()
    {
        return matchSuccessDate2;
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

    public int getPageNum()
    {
        return pageNum;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getScrollId()
    {
        return scrollId;
    }

    public String getSearch()
    {
        return search;
    }

    public String getSort()
    {
        return sort;
    }

    public int getVisitedHomePage()
    {
        return visitedHomePage;
    }

    public int getvCount()
    {
        return vCount;
    }

    public boolean isOnline()
    {
        return online;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    public void setMatchSuccessDate(long matchSuccessDate)
    {
        this.matchSuccessDate = matchSuccessDate;
    }

    public void setMatchSuccessDate1(long matchSuccessDate1)
    {
        this.matchSuccessDate1 = matchSuccessDate1;
    }

    public void setMatchSuccessDate2(long matchSuccessDate2)
    {
        this.matchSuccessDate2 = matchSuccessDate2;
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

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setScrollId(String scrollId)
    {
        this.scrollId = scrollId;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public void setVisitedHomePage(int visitedHomePage)
    {
        this.visitedHomePage = visitedHomePage;
    }

    public void setvCount(int vCount)
    {
        this.vCount = vCount;
    }
}
