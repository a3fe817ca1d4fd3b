/*
 * Mutable holder pairing a tag id with a time-zone string for a tag info lookup.
 */
package com.lanrebex.hoya.net.request;

/**
 * @方法说明: [获取标签信息请求]
 */
public class GetTagInfoRequest {
    private String tagId;
    private String timezone;

    /**
     * Both strings are stored exactly as given, with no null or empty check.
     */
    public GetTagInfoRequest(String tagId, String timezone) {
        this.tagId = tagId;
        this.timezone = timezone;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
