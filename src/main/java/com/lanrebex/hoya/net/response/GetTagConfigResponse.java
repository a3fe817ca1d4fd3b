/*
 * Returns its result as a bare List of TagData rather than a wrapper object, next to the return
 * code and error message; setResult keeps the caller's list reference, so a null list and an empty
 * list stay distinguishable.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.TagData;

import java.util.List;

public class GetTagConfigResponse {
    private String errorMessage;
    private List<TagData> result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public List<TagData> getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(List<TagData> result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
