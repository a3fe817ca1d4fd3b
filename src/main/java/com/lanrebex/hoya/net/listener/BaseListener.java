package com.lanrebex.hoya.net.listener;

/**
 * 基本回调
 */
public interface BaseListener {
    //成功
    void onSuccess();
    //失败
    void onFailed(String code,String message);
}
