package com.lanrebex.hoya.bean;

/**
 * One page of a media banner: type 1 image, 2 video (imgUrl is then its cover).
 * checked marks the page the thumbnail strip shows as selected.
 */
public class BannerData {
    private int type;
    private String imgUrl;
    private String videoUrl;
    private boolean checked;

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
