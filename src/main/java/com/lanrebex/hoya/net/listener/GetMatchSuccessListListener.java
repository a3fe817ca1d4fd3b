package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetMatchSuccessListResponse;

/**
 * @方法说明: [获取Match SUCCESS列表回调]
 */
public interface GetMatchSuccessListListener {
    //获取Match SUCCESS列表成功
    void onGetMatchSuccessListSuccess(GetMatchSuccessListResponse.GetMatchSuccessListPageInfo pageInfo);
    //获取Match SUCCESS列表失败
    void onGetMatchSuccessListFailed(String code, String message);
}
