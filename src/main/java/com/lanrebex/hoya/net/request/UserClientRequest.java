package com.lanrebex.hoya.net.request;

public class UserClientRequest {
    private String deviceId;
    private String deviceToken;
    private String fcmToken;
    /**
     * build is a boxed Integer rather than an int, so unlike the other request classes' numeric
     * fields it can be null, and code that unboxes getBuild must handle that case.
     */
    private Integer build;
    private String clientVersion;
    private String channel;
    private String phoneModel;
    private String platform;
    private String osVersion;
    private String appName;
    private String timezone;

    /**
     * Ten of the eleven parameters are Strings, so any two of them given in the wrong order, such
     * as deviceToken and fcmToken, still compile and store swapped values; only build is
     * type-checked by position.
     */
    public UserClientRequest(String deviceId, String deviceToken, String fcmToken, Integer build, String clientVersion,
            String channel, String phoneModel, String platform, String osVersion, String appName, String timezone) {
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.fcmToken = fcmToken;
        this.build = build;
        this.clientVersion = clientVersion;
        this.channel = channel;
        this.phoneModel = phoneModel;
        this.platform = platform;
        this.osVersion = osVersion;
        this.appName = appName;
        this.timezone = timezone;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getBuild() {
        return build;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBuild(Integer build) {
        this.build = build;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


}
