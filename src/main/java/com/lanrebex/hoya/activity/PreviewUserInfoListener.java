package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

/**
 * Either reply closes the loading dialog; failure shows a message, and success caches the user
 * info and draws the card from that cache.
 */
class PreviewUserInfoListener implements GetUserInfoListener {
    public final PreviewActivity previewActivity;

    public PreviewUserInfoListener(PreviewActivity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onGetUserInfoFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData userInfo) {
        LoadingDialog.dismiss();
        SPUtil.getInstance().setUserInfoData(userInfo);
        previewActivity.init();
    }
}
