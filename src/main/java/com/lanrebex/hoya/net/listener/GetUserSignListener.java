package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.ImUserInfo;

/**
 * @方法说明: [获取IM的用户信息]
 */
public interface GetUserSignListener {
    //获取IM用户成功
    void onGetUserSignSuccess(ImUserInfo imUserInfo);
    //获取IM用户失败
    void onGetUserSignFailed(String code,String message);
}
