/*
 * Groups a return code and error message with an AwsStsData result; each setter only stores the
 * reference it gets, so a null result stays null and getResult hands back that same object.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.AwsStsData;

public class AwsStsResponse {
    private String errorMessage;
    private AwsStsData result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public AwsStsData getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(AwsStsData awsStsData) {
        this.result = awsStsData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
