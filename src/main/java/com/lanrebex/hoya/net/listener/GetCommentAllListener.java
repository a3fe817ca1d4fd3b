package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.CommentData;

/**
 * @方法说明: [获取所有动态评论]
 */
public interface GetCommentAllListener {
    //获取评论成功
    void onGetCommentAllSuccess(CommentData commentData);
    //获取评论失败
    void onGetCommentAllFailed(String code, String message);
}
