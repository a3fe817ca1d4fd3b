package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.MatchUserInfo;

import java.util.List;

/**
 * @方法说明: [获取推荐好友列表回调]
 */
public interface GetMatchUserListListener {
    //成功
    void onGetMatchUserListSuccess(List<MatchUserInfo> userList, List<Object> sortValues);
    //失败
    void onGetMatchUserListFailed(String code,String message);
}
