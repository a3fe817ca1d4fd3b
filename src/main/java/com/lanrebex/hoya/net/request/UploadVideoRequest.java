package com.lanrebex.hoya.net.request;

/**
 * A TikTok or Instagram share link to add as the profile video.
 */
public class UploadVideoRequest {
    private String videoUrl;

    public UploadVideoRequest(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
