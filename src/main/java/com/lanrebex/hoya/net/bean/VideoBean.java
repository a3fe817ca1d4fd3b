/*
 * Read-only profile video with its processing status, playback URL and cover image. Only status 2
 * marks the video as ready.
 */
package com.lanrebex.hoya.net.bean;

/**
 * A profile video: statusCode 1 processing, 2 ready, 3 failed.
 */
public class VideoBean {
    private int statusCode;
    private String videoUrl;
    private MediaBean coverImg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public MediaBean getCoverImg() {
        return coverImg;
    }
}
