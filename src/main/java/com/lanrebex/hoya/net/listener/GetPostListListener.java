package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.PageInfo;

/**
 * @方法说明: [获取所有动态列表回调]
 */
public interface GetPostListListener {
    //获取动态列表成功
    void onGetPostListSuccess(PageInfo pageInfo);
    //获取动态列表失败
    void onGetPostListFailed(String code, String message);
}
