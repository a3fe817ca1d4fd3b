/*
 * Refreshes cached membership state after a verified purchase and closes the loading dialog on
 * either outcome. The passed PaymentManager is not kept.
 */
package com.lanrebex.hoya.payment;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;

class UserInfoListener implements GetUserInfoListener {
    public UserInfoListener(PaymentManager paymentManager) {
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData data) {
        LoadingDialog.dismiss();
        UserInfo userInfo = data.getUserInfo();

        // Plus status comes from vipExpire and Gold status from whoLikesMeExpire, each judged by
        // TimeUtil.isVip.
        boolean isPlusVip = TimeUtil.isVip(userInfo.getVipExpire());
        SPUtil.getInstance().setIsPlusVipUser(isPlusVip);
        boolean isGoldVip = TimeUtil.isVip(userInfo.getWhoLikesMeExpire());
        SPUtil.getInstance().setIsGoldVipUser(isGoldVip);

        SPUtil.getInstance().setUserInfoData(data);
    }

    @Override
    public void onGetUserInfoFailed(String code, String msg) {
        // On failure, the cached flags and user info keep their previous values.
        LoadingDialog.dismiss();
    }
}
