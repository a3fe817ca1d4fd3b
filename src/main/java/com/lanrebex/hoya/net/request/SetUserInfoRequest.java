/*
 * Request body whose constructor sets every profile field at once, with tags sent as TagBean pairs
 * of id and name.
 */
package com.lanrebex.hoya.net.request;

import com.lanrebex.hoya.net.bean.TagBean;

import java.util.List;

/**
 * The profile that completes registration.
 */
public class SetUserInfoRequest {
    private String location;
    private double lon;
    private double lat;
    private String gender;
    private String nickname;
    /**
     * "yyyy-MM-dd"
     */
    private String birthday;
    private List<TagBean> tags;
    private String photo;
    /**
     * Orientation is sent as a string here, while UserInfo reads it back as the int field sexual.
     */
    private String sexualOrientation;

    public SetUserInfoRequest(String location, double lon, double lat, String gender, String nickname, String birthday, List<TagBean> tags, String photo, String sexualOrientation) {
        this.location = location;
        this.lon = lon;
        this.lat = lat;
        this.gender = gender;
        this.nickname = nickname;
        this.birthday = birthday;
        this.tags = tags;
        this.photo = photo;
        this.sexualOrientation = sexualOrientation;
    }
}
