/*
 * Handles the server's answer to a phone number update request on UpdatePhoneActivity. Success
 * opens VerificationCodeActivity with the number to verify, and failure toasts the message. Either
 * way the loading dialog is closed first.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class UpdatePhoneResultListener implements BaseListener {
    public final UpdatePhoneActivity activity;

    public UpdatePhoneResultListener(UpdatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        LoadingDialog.dismiss();
        Bundle bundle = new Bundle();
        // loginType is 0 when a phone is being added and 1 when one is being changed. The area
        // code and the new number go along with it.
        bundle.putInt("loginType", activity.isAddingPhone ? 0 : 1);
        bundle.putString("areaNum", activity.areaNum);
        bundle.putString("phoneNum", activity.newPhoneNum);
        // This activity is not finished here; VerificationSuccessListener later closes it through
        // HoyaApp.finishUpdatePhoneActivities.
        activity.startActivityWithBundle(bundle, VerificationCodeActivity.class);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(errorMsg);
    }
}
