/*
 * Handles the user-info reply for SetSnapchatActivity, taking the path set by the activity's
 * editMode flag. In edit mode it caches the returned snapchat value in SPUtil and returns it to
 * the caller as the "snapchat" extra with RESULT_OK. Otherwise it moves on to
 * GrantPermissionActivity and closes this screen.
 */
package com.lanrebex.hoya.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

/// 获取用户信息监听回调
class SetSnapchatUserInfoListener implements GetUserInfoListener {
    public final SetSnapchatActivity activity;

    public SetSnapchatUserInfoListener(SetSnapchatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetUserInfoFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData data) {
        if (activity.editMode) {
            UserInfo userInfo = data.getUserInfo();
            SPUtil.getInstance().setSnapchatAccount(userInfo.getSnapchat());
            Intent intent = new Intent();
            intent.putExtra("snapchat", userInfo.getSnapchat());
            // setResult is called before finish so the caller receives the extra.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.startActivityAndFinish(GrantPermissionActivity.class);
        }
    }
}
