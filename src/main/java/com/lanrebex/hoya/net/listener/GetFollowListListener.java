package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.FollowListPageInfo;

/**
 * @方法说明: [获取Follow列表回调]
 */
public interface GetFollowListListener {
    //获取Follow列表成功
    void onGetFollowListSuccess(FollowListPageInfo pageInfo);
    //获取Follow列表失败
    void onGetFollowListFailed(String code, String message);
}
