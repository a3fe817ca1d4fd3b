package com.lanrebex.hoya.net.request;

public class ReportRequest {
    private String againstUid;
    private String articleId;
    private String reasonDesc;
    /**
     * Here imgs is a single String, unlike the List of MediaBean used for article images, so any
     * packing of several images into it is left to the caller.
     */
    private String imgs;
    /**
     * reasonType and type are adjacent ints in the constructor, so swapping them compiles without
     * error; neither value is range-checked.
     */
    private int reasonType;
    private int type;
    private String timezone;

    public ReportRequest(String againstUid, String articleId, String reasonDesc, String imgs, int reasonType, int type,
            String timezone) {
        this.againstUid = againstUid;
        this.articleId = articleId;
        this.reasonDesc = reasonDesc;
        this.imgs = imgs;
        this.reasonType = reasonType;
        this.type = type;
        this.timezone = timezone;
    }

    public String getAgainstUid() {
        return againstUid;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getImgs() {
        return imgs;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public int getReasonType() {
        return reasonType;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getType() {
        return type;
    }

    public void setAgainstUid(String againstUid) {
        this.againstUid = againstUid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setType(int type) {
        this.type = type;
    }



}
