package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.MatchConfigBean;

/**
 * @方法说明: [获取推荐好友配置回调]
 */
public interface GetMatchConfigListener {
    //成功
    void onGetMatchConfigSuccess(MatchConfigBean matchConfig);
    //获取失败
    void onGetMatchConfigFailed(String code, String message);
}
