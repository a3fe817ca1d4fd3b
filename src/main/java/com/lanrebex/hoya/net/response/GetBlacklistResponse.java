/*
 * Reply envelope of returnCode, errorMessage and result. The blocked users, as UserInfo entries,
 * are reached through getResult().getPageInfo().getList(), and each step may be null when the
 * reply omits that part.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserInfo;

import java.util.List;

/**
 * The reply with one page of blocked users.
 */
public class GetBlacklistResponse {
    private String errorMessage;
    private BlacklistResult result;
    private String returnCode;

    /**
     * One page of blocked users.
     */
    public static class BlacklistPageInfo {
        private List<UserInfo> list;
        private boolean hasNextPage;
        /**
         * pageNum is the number of this page, and hasNextPage tells whether a page after it
         * exists.
         */
        private int pageNum;

        public List<UserInfo> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /**
     * The payload: the page.
     */
    public static class BlacklistResult {
        private BlacklistPageInfo pageInfo;

        public BlacklistPageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public BlacklistResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
