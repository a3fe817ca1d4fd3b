package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.UserInfo;

import java.util.List;

//随机获取用户回调
public interface GetRandomUserListener {
    //获取成功
    void onGetRandomUserSuccess(List<UserInfo> userList);
    //失败
    void onGetRandomUserFailed(String code,String message,long requestTime);
}
