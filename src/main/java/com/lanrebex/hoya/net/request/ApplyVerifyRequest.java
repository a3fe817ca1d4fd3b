/*
 * Mutable holder pairing a photo URL with a time-zone string for a verify request.
 */
package com.lanrebex.hoya.net.request;

/**
 * @方法说明: [申请验证请求]
 * @类名:ApplyVerifyRequest
 */

public class ApplyVerifyRequest {
    private String photoUrl;
    private String timezone;

    /**
     * Both values are stored as given; neither is checked for null or format.
     */
    public ApplyVerifyRequest(String photoUrl, String timezone) {
        this.photoUrl = photoUrl;
        this.timezone = timezone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
