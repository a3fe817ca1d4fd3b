/*
 * Wraps a PostInfo result together with a return code and error message; the class does not relate
 * the code to the result, so getResult may be null whatever the return code holds.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.PostInfo;

public class GetArticleInfoResponse {
    private String errorMessage;
    private PostInfo result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public PostInfo getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(PostInfo postInfo) {
        this.result = postInfo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
