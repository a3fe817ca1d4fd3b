package com.lanrebex.hoya.net.listener;

/**
 * @方法说明: [点了喜欢回调]
 */
public interface AddLikeListener {
    //成功
    void onAddLikeSuccess(int like);
    //失败
    void onAddLikeFailed(String code,String message,long requestTime);
}
