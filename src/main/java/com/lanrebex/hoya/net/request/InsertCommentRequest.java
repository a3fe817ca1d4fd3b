package com.lanrebex.hoya.net.request;

public class InsertCommentRequest {
    /**
     * parentId and the to-prefixed fields are stored exactly as given; the class does not check
     * that they agree with each other or with articleId.
     */
    private String parentId;
    private String uid;
    private String toUid;
    private String nickname;
    private String timezone;
    private String articleId;
    private String photo;
    private String commentContent;
    private String toNickname;

    /**
     * Every parameter is a String, so passing two arguments in the wrong order, for example uid
     * and toUid, still compiles and silently stores the wrong values.
     */
    public InsertCommentRequest(String parentId, String uid, String toUid, String nickname, String timezone,
            String articleId, String photo, String commentContent, String toNickname) {
        this.parentId = parentId;
        this.uid = uid;
        this.toUid = toUid;
        this.nickname = nickname;
        this.timezone = timezone;
        this.articleId = articleId;
        this.photo = photo;
        this.commentContent = commentContent;
        this.toNickname = toNickname;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUid() {
        return toUid;
    }

    public String getUid() {
        return uid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
