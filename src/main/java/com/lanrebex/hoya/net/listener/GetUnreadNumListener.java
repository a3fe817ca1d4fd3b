package com.lanrebex.hoya.net.listener;

/**
 * @方法说明: [获取未读消息数量回调]
 */
public interface GetUnreadNumListener {
    //获取未读消息数量成功
    void onGetUnreadNumSuccess(int unreadNum);
    //获取未读消息数量失败
    void onGetUnreadNumFailed(String code,String message);
}
