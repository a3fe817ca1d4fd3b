/*
 * Mutable holder for the five string fields of an add-tag request: tagId, tagName, tagExt, imgUrl
 * and timezone.
 */
package com.lanrebex.hoya.net.request;

/**
 * @方法说明: [添加标签请求]
 */

public class AddTagRequest {
    private String tagId;
    private String tagName;
    private String tagExt;
    private String imgUrl;
    private String timezone;

    /**
     * Arguments are stored in declaration order with no checks, so null or empty strings pass
     * through to the getters unchanged.
     */
    public AddTagRequest(String tagId, String tagName, String tagExt, String imgUrl, String timezone) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagExt = tagExt;
        this.imgUrl = imgUrl;
        this.timezone = timezone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTagExt() {
        return tagExt;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Each setter replaces a single field; the others keep whatever the constructor or an earlier
     * setter stored.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTagExt(String tagExt) {
        this.tagExt = tagExt;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
