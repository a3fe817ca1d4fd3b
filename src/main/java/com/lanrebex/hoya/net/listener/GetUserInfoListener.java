package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetUserInfoResponse;

/**
 * @方法说明: [获取用户信息回调]
 */
public interface GetUserInfoListener {
    //获取个人信息成功
    void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData userInfo);
    //获取个人信息失败
    void onGetUserInfoFailed(String code,String message);
}
