package com.lanrebex.hoya.net.request;

import com.lanrebex.hoya.net.bean.TagBean;

import java.util.List;

public class UpdateProfileRequest {

    private String timezone;
    private String nickname; // default = null
    private String signature; // default = null
    private String birthday; // default = null
    private List<String> imgs ; // default = null
    private List<TagBean> tags ;  // default = null

    /**
     * Sets only timezone, imgs and tags; nickname, signature and birthday remain null. The lists
     * are kept by reference, not copied.
     */
    public UpdateProfileRequest(String timezone, List<String> imgs, List<TagBean> tags) {
        this.timezone = timezone;
        this.imgs = imgs;
        this.tags = tags;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Sets timezone, nickname, signature and birthday, leaving imgs and tags null; the two
     * constructors differ in parameter types, so they never clash.
     */
    public UpdateProfileRequest(String timezone, String nickname, String signature, String birthday) {
        this.timezone = timezone;
        this.nickname = nickname;
        this.signature = signature;
        this.birthday = birthday;
    }



}
