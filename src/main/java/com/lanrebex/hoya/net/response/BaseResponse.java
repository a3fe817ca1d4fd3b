/*
 * Holds just a return code and an error message, the two string fields that the other response
 * classes here each declare themselves instead of extending this class.
 */
package com.lanrebex.hoya.net.response;

public class BaseResponse {
    private String errorMessage;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
