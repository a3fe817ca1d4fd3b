/*
 * Holds the title, description, photo and VIP state shown on one premium member card. All five
 * values go into the single constructor and can be changed later through the setters. vipExpire is
 * a plain long with no unit or range checked here.
 */
package com.lanrebex.hoya.bean;

public class PremiumMemberCardBean {

    private String title;
    private String desc;
    private String photo;
    private boolean isVip;
    private long vipExpire;

    public PremiumMemberCardBean(String title, String desc, String photo, boolean isVip, long vipExpire) {
        this.title = title;
        this.desc = desc;
        this.photo = photo;
        this.isVip = isVip;
        this.vipExpire = vipExpire;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }
}
