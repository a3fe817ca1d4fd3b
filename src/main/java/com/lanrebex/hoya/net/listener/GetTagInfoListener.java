package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetTagInfoResponse;

/**
 * @方法说明: [获取标签信息回调]
 */
public interface GetTagInfoListener {
    //获取标签成功
    void onGetTagInfoSuccess(GetTagInfoResponse.TagDetails tagDetails);
    //获取标签失败
    void onGetTagInfoFailed(String code, String message);
}
