/*
 * Pairs a NotificationSettingsBean result with the return code and error message as plain mutable
 * properties; getResult returns the very object given to setResult, or null if none was given, so
 * edits through it change what this response holds.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.NotificationSettingsBean;

public class GetUserNotificationSettingsResponse {
    private String errorMessage;
    private NotificationSettingsBean result;
    private String returnCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public NotificationSettingsBean getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(NotificationSettingsBean notificationSettingsBean) {
        this.result = notificationSettingsBean;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
