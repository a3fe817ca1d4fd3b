package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetNoticeListResponse;

/**
 * @方法说明: [获取Notice列表回调]
 */
public interface GetNoticeListListener {
    //获取Notice列表成功
    void onGetNoticeListSuccess(GetNoticeListResponse.NoticeListPageInfo pageInfo);
    //获取Notice列表失败
    void onGetNoticeListFailed(String code, String message);
}
