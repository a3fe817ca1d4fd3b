package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * The follow or follower list with its total.
 */
public class FollowListPageInfo {
    private List<FollowInfo> list;
    private int total;

    public List<FollowInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
