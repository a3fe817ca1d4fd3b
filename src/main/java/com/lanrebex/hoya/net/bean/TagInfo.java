package com.lanrebex.hoya.net.bean;

/**
 * An interest tag. checked and more are kept on the client only.
 */
public class TagInfo {
    private int tagId;
    private String tagName;
    private String imgUrl;
    private String tagExt;
    private boolean isVip;
    private boolean checked;
    private boolean more;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTagExt() {
        return tagExt;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isMore() {
        return more;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
