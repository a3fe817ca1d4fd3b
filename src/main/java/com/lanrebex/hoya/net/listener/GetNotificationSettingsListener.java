package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.NotificationSettingsBean;

/**
 * @方法说明: [查询通知设置信息]
 */
public interface GetNotificationSettingsListener {
    //成功
    void onGetNotificationSettingsSuccess(NotificationSettingsBean notificationSettings);
    //失败
    void onGetNotificationSettingsFailed(String code,String message);
}
