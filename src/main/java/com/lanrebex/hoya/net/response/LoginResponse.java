/*
 * Wraps a login reply: a return code, an error message and a LoginData result, each stored and
 * returned unchanged by its accessor pair and null until set, so callers check result before use.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.LoginData;

public class LoginResponse {
    private String errorMessage;
    private LoginData result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public LoginData getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(LoginData result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
