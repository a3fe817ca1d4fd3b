/*
 * Mutable holder for a tag aggregation user list query, carrying the same fourteen filter and
 * paging values as GetMatchUserListRequest plus one extra TagBean, tag, kept apart from tagList.
 * Paging uses pageSize with sortValues; filters cover distance, agel and ager, gender, tags,
 * location, coordinates and country. Each value is set by the constructor and can be replaced
 * singly by its setter.
 */
package com.lanrebex.hoya.net.request;

import com.lanrebex.hoya.net.bean.TagBean;

import java.util.List;

/**
 * @方法说明: [获取标签聚合用户列表请求]
 */
public class GetTagAggregationListRequest {
    //距离
    private String distance;
    //最小年龄
    private int agel;
    //最大年龄
    private int ager;
    //性别
    private String gender;
    //标签列表
    private List<TagBean> tagList;
    //地址
    private String location;
    //经度
    private double lon;
    //纬度
    private double lat;
    //国家
    private String country;
    //时区
    private String timezone;
    //忽略的用户个数
    private int vcount;
    //当前请求时间
    private long currentListRequestTime;
    //当前分页大小
    private int pageSize;
    //排序值
    private List<Object> sortValues;
    //自身标签
    private TagBean tag;

    /**
     * Fifteen parameters map in order onto the fields, with tag last; tagList and sortValues are
     * stored by reference, so the caller's later edits to those lists are visible here.
     */
    public GetTagAggregationListRequest(String distance, int agel, int ager, String gender, List<TagBean> tagList,
                                        String location, double lon, double lat, String country,
                                        String timezone, int vcount, long currentListRequestTime, int pageSize,
                                        List<Object> sortValues, TagBean tag) {
        this.distance = distance;
        this.agel = agel;
        this.ager = ager;
        this.gender = gender;
        this.tagList = tagList;
        this.location = location;
        this.lon = lon;
        this.lat = lat;
        this.country = country;
        this.timezone = timezone;
        this.vcount = vcount;
        this.currentListRequestTime = currentListRequestTime;
        this.pageSize = pageSize;
        this.sortValues = sortValues;
        this.tag = tag;
    }

    /**
     * agel and ager are not compared anywhere in this class, so a pair like 40 and 25 is kept
     * unchanged.
     */
    public int getAgel() {
        return agel;
    }

    public int getAger() {
        return ager;
    }

    public String getCountry() {
        return country;
    }

    public long getCurrentListRequestTime() {
        return currentListRequestTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public double getLat() {
        return lat;
    }

    public String getLocation() {
        return location;
    }

    public double getLon() {
        return lon;
    }

    /**
     * No bound is enforced on pageSize; zero or a negative value passes straight through to this
     * getter.
     */
    public int getPageSize() {
        return pageSize;
    }

    public List<Object> getSortValues() {
        return sortValues;
    }

    /**
     * Returns the single tag object, separate from the list returned by getTagList; it is null if
     * null was passed in.
     */
    public TagBean getTag() {
        return tag;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits to the result also change this
     * request.
     */
    public List<TagBean> getTagList() {
        return tagList;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getVcount() {
        return vcount;
    }

    public void setAgel(int agel) {
        this.agel = agel;
    }

    public void setAger(int ager) {
        this.ager = ager;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrentListRequestTime(long currentListRequestTime) {
        this.currentListRequestTime = currentListRequestTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortValues(List<Object> sortValues) {
        this.sortValues = sortValues;
    }

    /**
     * Replaces only the single tag and leaves tagList untouched; the two are not kept in sync.
     */
    public void setTag(TagBean tag) {
        this.tag = tag;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }
}
