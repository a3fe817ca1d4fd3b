package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.response.GetStartConfigResponse;

/**
 * @方法说明: [启动检测回调]
 */
public interface GetStartConfigListener {
    //成功
    void onGetStartConfigSuccess(GetStartConfigResponse.StartConfigBean startConfig);
    //失败
    void onGetStartConfigFailed(String code,String message);
}
