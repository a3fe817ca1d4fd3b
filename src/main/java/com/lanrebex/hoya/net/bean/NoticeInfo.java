/*
 * Holds one notice record for an article: sender and receiver uids, the article, like and comment
 * ids, comment text, media, and a read flag. It also carries paging and query values (limit,
 * offset, order, search, sort), which are stored like the rest and not used inside the class. All
 * access is through plain getters and setters with no validation, so ids and type codes come back
 * exactly as set.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

public class NoticeInfo {

    private String acceptUid;
    /**
     * articleId is a String while articleLikeId, articleNoticeId and commentId are ints, so
     * comparing ids across these fields needs a conversion.
     */
    private String articleId;
    private int articleLikeId;
    private int articleNoticeId;
    /**
     * 文章互动类型，0：点赞；1：评论
     */
    private int articleNoticeType;
    /**
     * 文章类型，0：普通文字；1：文字+图片；2：文字+视频；3：文字+音频
     */
    private int articleType;
    private String commentContent;
    private int commentId;
    /**
     * commentParentId is a String while commentId is an int, so matching one against the other
     * needs a conversion by the caller.
     */
    private String commentParentId;
    private long createtime;
    /**
     * isdelete is an int here, defaulting to 0, whereas PostInfo keeps a field of the same name as
     * a boolean.
     */
    private int isdelete;
    private int limit;
    /**
     * A single MediaBean, separate from the imgs list; either one may be null when not set.
     */
    private MediaBean mediaImg;
    private String mediaUrl;
    private String nickName;
    private int offset;
    private String order;
    private String photo;
    private String search;
    private String sendUid;
    private String sort;
    /**
     * unread defaults to false, so a record that never had it set reports false from isUnread.
     */
    private boolean unread;
    /**
     * getImgs returns the stored list object itself, so changes made through it change this
     * record.
     */
    private List<MediaBean> imgs;

    public String getAcceptUid() {
        return acceptUid;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getArticleLikeId() {
        return articleLikeId;
    }

    public int getArticleNoticeId() {
        return articleNoticeId;
    }

    public int getArticleNoticeType() {
        return articleNoticeType;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentParentId() {
        return commentParentId;
    }

    public long getCreatetime() {
        return createtime;
    }

    public List<MediaBean> getImgs() {
        return imgs;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public int getLimit() {
        return limit;
    }

    public MediaBean getMediaImg() {
        return mediaImg;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSearch() {
        return search;
    }

    public String getSendUid() {
        return sendUid;
    }

    public String getSort() {
        return sort;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAcceptUid(String acceptUid) {
        this.acceptUid = acceptUid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleLikeId(int articleLikeId) {
        this.articleLikeId = articleLikeId;
    }

    public void setArticleNoticeId(int articleNoticeId) {
        this.articleNoticeId = articleNoticeId;
    }

    /**
     * Accepts any int; nothing limits it to the codes listed on the field, so callers must handle
     * values outside them.
     */
    public void setArticleNoticeType(int articleNoticeType) {
        this.articleNoticeType = articleNoticeType;
    }

    /**
     * Same as articleNoticeType: any int is stored, including values beyond the four listed on the
     * field.
     */
    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentParentId(String commentParentId) {
        this.commentParentId = commentParentId;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setImgs(List<MediaBean> imgs) {
        this.imgs = imgs;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMediaImg(MediaBean mediaImg) {
        this.mediaImg = mediaImg;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
