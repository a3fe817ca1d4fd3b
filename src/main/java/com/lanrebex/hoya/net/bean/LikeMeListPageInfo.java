package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * One page of users who liked me; the next offset grows by size.
 */
public class LikeMeListPageInfo {
    private List<LikeMeInfo> list;
    private boolean hasNextPage;
    private int size;

    public List<LikeMeInfo> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getSize() {
        return size;
    }
}
