/*
 * Read-only page of posts: hasNextPage tells whether another page exists and pageNum which page
 * this is.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * One page of posts.
 */
public class PageInfo {
    private List<PostInfo> list;
    private boolean hasNextPage;
    private int pageNum;

    public List<PostInfo> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getPageNum() {
        return pageNum;
    }
}
