package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;

/**
 * @方法说明: [获取LikeMe前三条以及喜欢我列表总数]
 */
public interface GetLikeMeFirst3AndCountListener {
    //获取LikeMe前三条以及喜欢我列表总数成功
    void onGetLikeMeFirst3AndCountSuccess(GetLikeMeFirst3AndCountResponse.LikeMeFirst3AndCountResult result);
    //获取LikeMe前三条以及喜欢我列表总数失败
    void onGetLikeMeFirst3AndCountFailed(String code, String message);
}
