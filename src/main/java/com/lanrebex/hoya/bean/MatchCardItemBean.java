/*
 * Holds one card item whose type value goes with what it carries: an image URL, a tag list, both,
 * or a video URL with a thumbnail URL. Each constructor sets only its own fields and leaves the
 * rest null. The no-argument one leaves type at 0 and every field null, so code reading an item
 * should expect unset fields to be null.
 */
package com.lanrebex.hoya.bean;

import com.lanrebex.hoya.net.bean.TagInfo;

import java.util.List;

public class MatchCardItemBean {

    private int type;
    private String imgUrl;
    private String videoUrl;
    private String videoThumbUrl;
    private List<TagInfo> labels;

    public MatchCardItemBean() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<TagInfo> getLabels() {
        return labels;
    }

    public int getType() {
        return type;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabels(List<TagInfo> labels) {
        this.labels = labels;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public MatchCardItemBean(int type, String imgUrl) {
        this.type = type;
        this.imgUrl = imgUrl;
    }

    public MatchCardItemBean(int type, List<TagInfo> labels) {
        this.type = type;
        this.labels = labels;
    }

    public MatchCardItemBean(int type, String imgUrl, List<TagInfo> labels) {
        this.type = type;
        this.imgUrl = imgUrl;
        this.labels = labels;
    }

    /**
     * With two String arguments this overload wins over the image one, so the second argument is a
     * video URL, not an image URL.
     */
    public MatchCardItemBean(int type, String videoUrl, String videoThumbUrl) {
        this.type = type;
        this.videoUrl = videoUrl;
        this.videoThumbUrl = videoThumbUrl;
    }
}
