/*
 * Carries a tag-change reply of return code, error message and a result holding one UserInfo, with
 * plain accessors and no logic.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserInfo;

public class ModifyTagResponse {
    private String errorMessage;
    private AddTagResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public AddTagResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(AddTagResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Its userInfo, like the outer fields, stays null until its setter runs, so callers null-check
     * both levels before reading user data.
     */
    public static class AddTagResult {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }
}
