/*
 * Mutable holder for a comment record. It has the string ids articleId, parentId, uid and toUid,
 * an int commentId, the text, nickname and photo strings, a long createtime and an isdelete
 * boolean. It also holds limit, offset, order, sort and search values. Every accessor only reads
 * or writes its field, with no checks or conversion.
 */
package com.lanrebex.hoya.net.bean;

public class CommentInfo
{
    private String articleId;
    private String commentContent;
    /**
     * Only commentId is numeric. The other ids are Strings, so compare those with equals, not ==.
     */
    private int commentId;
    /**
     * A primitive long, so an unset value reads as 0. No unit conversion happens in this class.
     */
    private long createtime;
    /**
     * Defaults to false. Its accessor is isIsdelete, so JavaBeans introspection sees the property
     * as isdelete.
     */
    private boolean isdelete;
    /**
     * limit and offset are plain ints with no range check. Zero or negative values are stored and
     * returned as given.
     */
    private int limit;
    private String nickname;
    private int offset;
    private String order;
    private String parentId;
    private String photo;
    private String search;
    private String sort;
    private String toNickname;
    private String toUid;
    private String uid;

    /**
     * Each String getter returns null for a field that was never set.
     */
    public String getArticleId()
    {
        return articleId;
    }

    public String getCommentContent()
    {
        return commentContent;
    }

    public int getCommentId()
    {
        return commentId;
    }

    public long getCreatetime()
    {
        return createtime;
    }

    public int getLimit()
    {
        return limit;
    }

    public String getNickname()
    {
        return nickname;
    }

    public int getOffset()
    {
        return offset;
    }

    public String getOrder()
    {
        return order;
    }

    public String getParentId()
    {
        return parentId;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getSearch()
    {
        return search;
    }

    public String getSort()
    {
        return sort;
    }

    public String getToNickname()
    {
        return toNickname;
    }

    public String getToUid()
    {
        return toUid;
    }

    public String getUid()
    {
        return uid;
    }

    public boolean isIsdelete()
    {
        return isdelete;
    }

    public void setArticleId(String articleId)
    {
        this.articleId = articleId;
    }

    public void setCommentContent(String commentContent)
    {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId)
    {
        this.commentId = commentId;
    }

    public void setCreatetime(long createtime)
    {
        this.createtime = createtime;
    }

    public void setIsdelete(boolean isdelete)
    {
        this.isdelete = isdelete;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public void setToNickname(String toNickname)
    {
        this.toNickname = toNickname;
    }

    public void setToUid(String toUid)
    {
        this.toUid = toUid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }
}
