/*
 * Holds a location-update reply of return code, error message and a result that wraps one
 * UserInfo; every accessor just reads or writes its field.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserInfo;

public class UpdateLocationResponse {
    private String errorMessage;
    private UpdateLocationResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public UpdateLocationResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(UpdateLocationResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Both result and its userInfo start null, so a reply read without a result needs a null check
     * before getUserInfo.
     */
    public static class UpdateLocationResult {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }
}
