/*
 * Places a PageInfo inside a one-field GetPostListResult, which is held alongside the return code
 * and error message; a caller reads the page through getResult().getPageInfo().
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.PageInfo;

public class GetPostListResponse {
    private String errorMessage;
    private GetPostListResult result;
    private String returnCode;

    /**
     * Adds a single object level, so a null result and a result with a null pageInfo are two
     * distinct empty states.
     */
    public static class GetPostListResult {
        private PageInfo pageInfo;

        public PageInfo getPageInfo() {
            return this.pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GetPostListResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(GetPostListResult getPostListResult) {
        this.result = getPostListResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
