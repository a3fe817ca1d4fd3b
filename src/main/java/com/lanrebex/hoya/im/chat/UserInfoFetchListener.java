/*
 * Handles a user info fetch. On success the returned data is stored through SPUtil's shared
 * instance; on failure the failure message is shown in a short toast.
 */
package com.lanrebex.hoya.im.chat;

import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class UserInfoFetchListener implements GetUserInfoListener {

    public UserInfoFetchListener(CustomVerifyViewHolder customVerifyViewHolder){
    }

    @Override
    public final void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData data) {
        SPUtil.getInstance().setUserInfoData(data);
    }

    @Override
    public final void onGetUserInfoFailed(String code, String message) {
        ToastUtil.shortToast(message);
    }
}
