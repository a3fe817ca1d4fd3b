/*
 * Models a paged like-me list: GetLikeMeListResult pairs a LikeMeListPageInfo page with a
 * LikeMeListQueryParam carrying limit, offset, order, search, sort and uid, all below the usual
 * return code and error message. The query class repeats the fields of the follow-list query class
 * but is a separate type, so a value of one cannot be assigned to the other.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.LikeMeListPageInfo;

public class GetLikeMeListResponse {
    private String errorMessage;
    private GetLikeMeListResult result;
    private String returnCode;

    /**
     * Both references start null; a response can carry a page without its query values or the
     * reverse.
     */
    public static class GetLikeMeListResult {
        private LikeMeListPageInfo pageInfo;
        private LikeMeListQueryParam queryParam;

        public LikeMeListPageInfo getPageInfo() {
            return this.pageInfo;
        }

        public LikeMeListQueryParam getQueryParam() {
            return this.queryParam;
        }

        public void setPageInfo(LikeMeListPageInfo likeMeListPageInfo) {
            this.pageInfo = likeMeListPageInfo;
        }

        public void setQueryParam(LikeMeListQueryParam likeMeListQueryParam) {
            this.queryParam = likeMeListQueryParam;
        }
    }

    /**
     * Plain holder with no validation: order, sort and search are free strings, and limit and
     * offset accept any int, negatives included.
     */
    public static class LikeMeListQueryParam {
        /**
         * Both ints default to 0, so an unset query reads as limit 0 at offset 0.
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

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GetLikeMeListResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(GetLikeMeListResult getLikeMeListResult) {
        this.result = getLikeMeListResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
