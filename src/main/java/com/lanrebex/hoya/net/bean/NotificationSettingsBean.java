/*
 * Holds one member's notification settings record: a begin and end time as strings, several int
 * switches, identifiers, timestamps, and paging or query fields. Each field has a plain getter and
 * setter with no checks, so values are read back exactly as written. Unset ints read as 0 and
 * unset strings as null.
 */
package com.lanrebex.hoya.net.bean;

public class NotificationSettingsBean {

    /**
     * beginTime and endTime are Strings, so no format is enforced here, and comparing them as
     * times needs parsing by the caller.
     */
    private String beginTime;
    private int deleted;
    private String endTime;
    private long gmtCreate;
    private long gmtModify;
    private int id;
    /**
     * limit, offset, order, search and sort are stored alongside the settings and are not read by
     * any method in this class.
     */
    private int limit;
    private String memberUid;
    /**
     * newFollow, notification, ratings, showNoticeDetail and whoLikesMe are ints, not booleans;
     * any value is accepted, and an unset one reads as 0.
     */
    private int newFollow;
    private int notification;
    private int offset;
    private String order;
    private int ratings;
    private String search;
    private int showNoticeDetail;
    private String sort;
    /**
     * sysNotification is a String, unlike the other notification settings, so its unset value is
     * null rather than 0.
     */
    private String sysNotification;
    private int whoLikesMe;

    public String getBeginTime() {
        return beginTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getEndTime() {
        return endTime;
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

    public int getLimit() {
        return limit;
    }

    public String getMemberUid() {
        return memberUid;
    }

    public int getNewFollow() {
        return newFollow;
    }

    public int getNotification() {
        return notification;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public int getRatings() {
        return ratings;
    }

    public String getSearch() {
        return search;
    }

    public int getShowNoticeDetail() {
        return showNoticeDetail;
    }

    public String getSort() {
        return sort;
    }

    public String getSysNotification() {
        return sysNotification;
    }

    public int getWhoLikesMe() {
        return whoLikesMe;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public void setNewFollow(int newFollow) {
        this.newFollow = newFollow;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setShowNoticeDetail(int showNoticeDetail) {
        this.showNoticeDetail = showNoticeDetail;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSysNotification(String sysNotification) {
        this.sysNotification = sysNotification;
    }

    public void setWhoLikesMe(int whoLikesMe) {
        this.whoLikesMe = whoLikesMe;
    }
}
