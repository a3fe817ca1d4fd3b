/*
 * Wraps a notification-settings reply: a return code, an error message and a result holding one
 * NotificationSettingsBean, with accessors that only store and return references.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.NotificationSettingsBean;

public class UpdateNotificationSettingsResponse {
    private String errorMessage;
    private UpdateNotificationSettingsResult result;
    private String returnCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public UpdateNotificationSettingsResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(UpdateNotificationSettingsResult result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * The sole member is named userNotificationSettings, so its accessors are
     * getUserNotificationSettings and setUserNotificationSettings; it and the outer result stay
     * null until set, so check both before use.
     */
    public static class UpdateNotificationSettingsResult {
        private NotificationSettingsBean userNotificationSettings;

        public NotificationSettingsBean getUserNotificationSettings() {
            return userNotificationSettings;
        }

        public void setUserNotificationSettings(NotificationSettingsBean userNotificationSettings) {
            this.userNotificationSettings = userNotificationSettings;
        }
    }
}
