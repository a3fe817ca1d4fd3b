/*
 * Receives the result of loading one post for PostDetailActivity. Both outcomes close the loading
 * dialog first. Success then hands the post to bindPostInfo, and failure shows the error message
 * as a short toast.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.GetArticleInfoListener;
import com.lanrebex.hoya.utils.ToastUtil;

class ArticleInfoListener implements GetArticleInfoListener {
    public final PostDetailActivity activity;

    public ArticleInfoListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetArticleInfoSuccess(PostInfo postInfo) {
        LoadingDialog.dismiss();
        activity.bindPostInfo(postInfo);
    }

    @Override
    public final void onGetArticleInfoFailed(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(errorMsg);
    }
}
