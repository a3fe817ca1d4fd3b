/*
 * Request holder of a tag id with an optional name; the one-argument constructor leaves tagName
 * null.
 */
package com.lanrebex.hoya.net.bean;

/**
 * A tag as sent in requests.
 */
public class TagBean {
    private String tagId;
    private String tagName;

    public TagBean(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public TagBean(String tagId) {
        this.tagId = tagId;
    }
}
