/*
 * Mutable holder for the parameters of one HMU list page: paging through sortValues and pageSize,
 * filters gender and distance, coordinates lon and lat, plus time zone and request time. Callers
 * build it through the constructor and may adjust single fields through the setters before use.
 */
package com.lanrebex.hoya.net.request;

import java.util.List;

/**
 * @方法说明: [获取hmu列表请求]
 */
public class GetHmuListRequest {
    //排序值
    private List<Object> sortValues;
    //性别
    private String gender;
    //距离
    private String distance;
    //每页数量
    private int pageSize;
    //经度
    private double lon;
    //纬度
    private double lat;
    //时区
    private String timezone;
    //当前请求时间
    private long currentListRequestTime;

    /**
     * sortValues is stored by reference, not copied, so later changes to the caller's list show
     * through getSortValues; a null list stays null.
     */
    public GetHmuListRequest(List<Object> sortValues, String gender, String distance,
                             int pageSize, double lon, double lat, String timezone,long currentListRequestTime) {
        this.sortValues = sortValues;
        this.gender = gender;
        this.distance = distance;
        this.pageSize = pageSize;
        this.lon = lon;
        this.lat = lat;
        this.timezone = timezone;
        this.currentListRequestTime = currentListRequestTime;
    }

    public long getCurrentListRequestTime() {
        return currentListRequestTime;
    }

    /**
     * Returns distance as the raw string it was built with; no numeric conversion happens in this
     * class.
     */
    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Latitude and longitude are doubles with no range check, so values outside plus or minus 90
     * and 180 are kept unchanged.
     */
    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Object> getSortValues() {
        return sortValues;
    }

    public String getTimezone() {
        return timezone;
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

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortValues(List<Object> sortValues) {
        this.sortValues = sortValues;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
