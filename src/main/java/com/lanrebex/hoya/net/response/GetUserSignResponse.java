/*
 * Wraps a reply of return code, error message and a result whose only content is an ImUserInfo;
 * the getters and setters just read and write the private fields.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.ImUserInfo;

public class GetUserSignResponse {
    private String errorMessage;
    private UserSignResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public UserSignResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(UserSignResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Every field here and above stays null until its setter runs, so check getResult() before
     * calling getImUserInfo().
     */
    public static class UserSignResult {
        private ImUserInfo imUserInfo;

        public ImUserInfo getImUserInfo() {
            return imUserInfo;
        }

        public void setImUserInfo(ImUserInfo imUserInfo) {
            this.imUserInfo = imUserInfo;
        }
    }
}
