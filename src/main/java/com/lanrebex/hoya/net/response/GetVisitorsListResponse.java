/*
 * Models a visitors-list reply: a return code and error message beside a result that pairs one
 * VisitorsListPageInfo with a VisitorsListQueryParam. The outer class, the result and the query
 * object are plain holders with no logic, so every check on the return code or on missing parts
 * falls to the caller.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.VisitorsListPageInfo;

public class GetVisitorsListResponse {
    private String errorMessage;
    private GetVisitorsListResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public GetVisitorsListResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(GetVisitorsListResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Both members start null, and either can be set without the other, so test each one
     * separately before use.
     */
    public static class GetVisitorsListResult {
        private VisitorsListPageInfo pageInfo;
        private VisitorsListQueryParam queryParam;

        public VisitorsListPageInfo getPageInfo() {
            return pageInfo;
        }

        public VisitorsListQueryParam getQueryParam() {
            return queryParam;
        }

        public void setPageInfo(VisitorsListPageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setQueryParam(VisitorsListQueryParam queryParam) {
            this.queryParam = queryParam;
        }
    }
    /**
     * Its getters return exactly what the setters stored, with no checks on range, sign or format.
     */
    public static class VisitorsListQueryParam {
        /**
         * limit and offset are primitive ints, so an unset value reads as 0 and can't be told
         * apart from an explicit zero; the four String fields read as null instead.
         */
        private int limit;
        private int offset;
        private String order;
        private String search;
        private String sort;
        private String uid;

        public int getLimit() {
            return limit;
        }

        public int getOffset() {
            return offset;
        }

        public String getOrder() {
            return order;
        }

        public String getSearch() {
            return search;
        }

        public String getSort() {
            return sort;
        }

        public String getUid() {
            return uid;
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
}
