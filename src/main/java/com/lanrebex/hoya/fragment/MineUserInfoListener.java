/*
 * Receives the user info reply for the Mine screen. Both outcomes dismiss the loading dialog and
 * end the pull-to-refresh. Success also passes the data to updateUserInfo, while failure only
 * shows the server message.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class MineUserInfoListener implements GetUserInfoListener {
    public final MineFragment fragment;

    public MineUserInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGetUserInfoFailed(String code, String msg) {
        LoadingDialog.dismiss();

        ToastUtil.shortToast(msg);
        // finishRefresh runs on failure too, so the refresh indicator stops either way.
        fragment.srlMineRefresh.finishRefresh();
    }

    @Override
    public final void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData userInfoData) {
        LoadingDialog.dismiss();

        // Caches the data in SPUtil before updating the screen. Failure leaves the cache
        // untouched.
        SPUtil.getInstance().setUserInfoData(userInfoData);
        fragment.updateUserInfo(userInfoData);
        fragment.srlMineRefresh.finishRefresh();
    }
}
