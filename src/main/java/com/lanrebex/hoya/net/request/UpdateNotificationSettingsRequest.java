package com.lanrebex.hoya.net.request;

public class UpdateNotificationSettingsRequest {
    private String timezone;
    private int notification;
    /**
     * beginTime and endTime are free strings; no format is checked, and nothing requires beginTime
     * to come before endTime.
     */
    private String beginTime;
    private String endTime;
    /**
     * The four int fields from here on are primitives, so they are never null, and any int value
     * is accepted.
     */
    private int showNoticeDetail;
    private int newFollow;
    private int ratings;
    private int whoLikesMe;

    /**
     * The last four parameters are consecutive ints, so passing them in the wrong order compiles
     * and stores each setting under the wrong name.
     */
    public UpdateNotificationSettingsRequest(String timezone, int notification, String beginTime, String endTime,
            int showNoticeDetail, int newFollow, int ratings, int whoLikesMe) {
        this.timezone = timezone;
        this.notification = notification;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.showNoticeDetail = showNoticeDetail;
        this.newFollow = newFollow;
        this.ratings = ratings;
        this.whoLikesMe = whoLikesMe;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getNewFollow() {
        return newFollow;
    }

    public int getNotification() {
        return notification;
    }

    public int getRatings() {
        return ratings;
    }

    public int getShowNoticeDetail() {
        return showNoticeDetail;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getWhoLikesMe() {
        return whoLikesMe;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNewFollow(int newFollow) {
        this.newFollow = newFollow;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }

    public void setShowNoticeDetail(int showNoticeDetail) {
        this.showNoticeDetail = showNoticeDetail;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setWhoLikesMe(int whoLikesMe) {
        this.whoLikesMe = whoLikesMe;
    }

}
