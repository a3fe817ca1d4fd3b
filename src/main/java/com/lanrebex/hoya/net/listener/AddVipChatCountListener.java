package com.lanrebex.hoya.net.listener;

//请求增加vip聊天次数回调
public interface AddVipChatCountListener {
    //成功
    void onAddVipChatCountSuccess();
    //失败
    void onAddVipChatCountFailed(String code,String message,long requestTime);
}
