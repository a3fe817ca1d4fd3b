/*
 * Carries a return code, an error message and a long result as mutable properties with no
 * constructor logic, so a fresh instance has null strings and a result of 0 until the setters run.
 */
package com.lanrebex.hoya.net.response;

public class AddVipChatCountResponse {
    private String errorMessage;
    private long result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public long getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
