package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.LikeMeListPageInfo;

/**
 * @方法说明: [获取LikeMe列表回调]
 */
public interface GetLikeMeListListener {
    //获取LikeMe列表成功
    void onGetLikeMeListSuccess(LikeMeListPageInfo pageInfo);
    //获取LikeMe列表失败
    void onGetLikeMeListFailed(String code, String message);
}
