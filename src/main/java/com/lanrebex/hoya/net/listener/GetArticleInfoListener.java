package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.PostInfo;

/**
 * @方法说明: [获取一条文章信息的回调]
 */
public interface GetArticleInfoListener {
    //获取文章成功
    void onGetArticleInfoSuccess(PostInfo postInfo);
    //获取文章失败
    void onGetArticleInfoFailed(String code,String message);
}
