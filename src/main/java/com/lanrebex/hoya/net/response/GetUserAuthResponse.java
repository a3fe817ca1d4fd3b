/*
 * Carries a List of UserAuth entries directly as its result with the return code and error
 * message; the list is held by the reference passed to setResult, so changes made to it afterwards
 * show through getResult.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserAuth;

import java.util.List;

public class GetUserAuthResponse {
    private String errorMessage;
    private List<UserAuth> result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public List<UserAuth> getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(List<UserAuth> result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
