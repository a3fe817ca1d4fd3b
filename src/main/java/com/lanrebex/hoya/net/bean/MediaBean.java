/*
 * Pairs a URL with a float scale. The only constructor takes both values, so no no-arg constructor
 * exists; setters can still change either field later.
 */
package com.lanrebex.hoya.net.bean;

public class MediaBean {
    private String url;
    private float scale;

    public MediaBean(String url, float scale) {
        this.url = url;
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public String getUrl() {
        return url;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
