package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.ToastUtil;

/**
 * Either reply closes the loading dialog; only failure shows a message, and no user data is kept.
 */
class PreviewUserInfoListener implements GetUserInfoListener {
    public PreviewUserInfoListener(PreviewActivity previewActivity) {
    }

    @Override
    public void onGetUserInfoFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData userInfo) {
        LoadingDialog.dismiss();
    }
}
