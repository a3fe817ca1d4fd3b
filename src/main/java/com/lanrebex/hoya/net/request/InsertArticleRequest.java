/*
 * Holds the values for creating an article: text content and a title, a media URL alongside a
 * single MediaBean, a list of MediaBean images, an int article type, a location and a timezone
 * string. The constructor sets all eight fields at once, and each can then be read or replaced
 * through its own getter and setter. Nothing is validated, so null or empty values pass through
 * unchanged.
 */
package com.lanrebex.hoya.net.request;

import com.lanrebex.hoya.net.bean.MediaBean;

import java.util.List;

public class InsertArticleRequest {

    private String timezone;
    private String content;
    private String title;
    private String mediaUrl;
    /**
     * This is the only primitive field here, so it can never be null; any int the caller passes is
     * kept with no range check.
     */
    private int articleType;
    private MediaBean mediaImg;
    /**
     * The constructor and setImgs keep the caller's list reference rather than a copy, so later
     * changes to that list show up through getImgs.
     */
    private List<MediaBean> imgs;
    private String location;

    public InsertArticleRequest(String timezone, String content, String title, String mediaUrl, int articleType,
            MediaBean mediaImg, List<MediaBean> imgs, String location) {
        this.timezone = timezone;
        this.content = content;
        this.title = title;
        this.mediaUrl = mediaUrl;
        this.articleType = articleType;
        this.mediaImg = mediaImg;
        this.imgs = imgs;
        this.location = location;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getContent() {
        return content;
    }

    public List<MediaBean> getImgs() {
        return imgs;
    }

    public String getLocation() {
        return location;
    }

    public MediaBean getMediaImg() {
        return mediaImg;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(List<MediaBean> imgs) {
        this.imgs = imgs;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaImg(MediaBean mediaImg) {
        this.mediaImg = mediaImg;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
