package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.UserAuth;

import java.util.List;

/**
 * @方法说明: [获取用户拥有的权限列表]
 */
public interface GetUserAuthListener {
    //获取用户权限列表信息成功
    void onGetUserAuthSuccess(List<UserAuth> userAuthList);
    //获取用户权限列表信息失败
    void onGetUserAuthFailed(String code,String message);
}
