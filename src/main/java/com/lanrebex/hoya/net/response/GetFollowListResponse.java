/*
 * Models a paged follow list: GetFollowListResult pairs a FollowListPageInfo page with a
 * FollowListQueryParam holding limit, offset, order, search, sort and uid, and the outer class
 * adds the usual return code and error message. All three classes are plain mutable holders, so
 * values come only from setters and start as null or 0.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.FollowListPageInfo;

public class GetFollowListResponse {
    private String errorMessage;
    private GetFollowListResult result;
    private String returnCode;

    /**
     * Holds the paging and filter values as plain fields; nothing here ties offset to limit or
     * rejects negative values.
     */
    public static class FollowListQueryParam {
        /**
         * limit and offset are ints that default to 0, so an instance whose setters never ran
         * reads as limit 0 at offset 0.
         */
        private int limit;
        private int offset;
        private String order;
        private String search;
        private String sort;
        private String uid;

        public int getLimit() {
            return this.limit;
        }

        public int getOffset() {
            return this.offset;
        }

        public String getOrder() {
            return this.order;
        }

        public String getSearch() {
            return this.search;
        }

        public String getSort() {
            return this.sort;
        }

        public String getUid() {
            return this.uid;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Keeps the page data and a query-parameter object as two separate references, both null until
     * set, so either can be present without the other.
     */
    public static class GetFollowListResult {
        private FollowListPageInfo pageInfo;
        private FollowListQueryParam queryParam;

        public FollowListPageInfo getPageInfo() {
            return this.pageInfo;
        }

        public FollowListQueryParam getQueryParam() {
            return this.queryParam;
        }

        public void setPageInfo(FollowListPageInfo followListPageInfo) {
            this.pageInfo = followListPageInfo;
        }

        public void setQueryParam(FollowListQueryParam followListQueryParam) {
            this.queryParam = followListQueryParam;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GetFollowListResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(GetFollowListResult getFollowListResult) {
        this.result = getFollowListResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
