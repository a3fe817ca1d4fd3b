/*
 * Models the reply to a user-info update: a return code, an error message and a result wrapping
 * one UserInfo, all set and read only through plain accessors.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserInfo;

public class SetUserInfoResponse {
    private String errorMessage;
    private SetUserInfoResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public SetUserInfoResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(SetUserInfoResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Same shape as the result types in ModifyTagResponse and UpdateLocationResponse; userInfo is
     * null until setUserInfo runs.
     */
    public static class SetUserInfoResult {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }
}
