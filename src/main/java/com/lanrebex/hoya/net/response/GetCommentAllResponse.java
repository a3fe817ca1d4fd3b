/*
 * Nests a CommentData under a one-field CommentResult, which sits beside the return code and error
 * message; reaching the data takes getResult().getPageInfo(), and either step can yield null
 * because no field is initialised.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.CommentData;

public class GetCommentAllResponse {
    private String errorMessage;
    private CommentResult result;
    private String returnCode;

    /**
     * Adds one object level between the result and its CommentData, so the outer result and
     * pageInfo can each be absent on their own.
     */
    public static class CommentResult {
        private CommentData pageInfo;

        public CommentData getPageInfo() {
            return this.pageInfo;
        }

        public void setPageInfo(CommentData commentData) {
            this.pageInfo = commentData;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public CommentResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(CommentResult commentResult) {
        this.result = commentResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
