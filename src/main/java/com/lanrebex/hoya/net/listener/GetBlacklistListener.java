package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetBlacklistResponse;

/**
 * @方法说明: [获取黑名单回调]
 */
public interface GetBlacklistListener {
    //获取黑名单成功
    void onGetBlacklistSuccess(GetBlacklistResponse.BlacklistPageInfo pageInfo);
    //获取黑名单失败
    void onGetBlacklistFailed(String code, String message);
}
