/*
 * Reply envelope with the same shape as the blacklist reply: returnCode, errorMessage and a result
 * wrapping one page of matched friends as FriendInfo entries, reached through
 * getResult().getPageInfo().getList().
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.FriendInfo;

import java.util.List;

/**
 * The reply with one page of matched friends.
 */
public class GetMatchSuccessListResponse {
    private String errorMessage;
    private MatchSuccessListResult result;
    private String returnCode;

    /**
     * One page of matched friends.
     */
    public static class GetMatchSuccessListPageInfo {
        private List<FriendInfo> list;
        private boolean hasNextPage;
        /**
         * This page carries size where the blacklist page carries a page number.
         */
        private int size;

        public List<FriendInfo> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * The payload: the page.
     */
    public static class MatchSuccessListResult {
        private GetMatchSuccessListPageInfo pageInfo;

        public GetMatchSuccessListPageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MatchSuccessListResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
