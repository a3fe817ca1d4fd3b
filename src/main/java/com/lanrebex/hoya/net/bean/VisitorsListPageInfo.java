package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * One page of my visitors; the next offset grows by size.
 */
public class VisitorsListPageInfo {
    private List<VisitorsInfo> list;
    private boolean hasNextPage;
    private int size;

    public List<VisitorsInfo> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getSize() {
        return size;
    }
}
