/*
 * On a successful phone login request, closes the loading dialog and opens
 * VerificationCodeActivity with the area code and phone number. A failure closes the dialog and
 * shows the server message.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class PhoneLoginListener implements BaseListener {
    private final PhoneLoginActivity activity;

    public PhoneLoginListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingDialog.dismiss();
        Bundle bundle = new Bundle();
        // The next screen receives the values in its extras under the keys areaNum and phoneNum.
        bundle.putString("areaNum", activity.areaId);
        bundle.putString("phoneNum", activity.phoneNumber);
        activity.startActivityWithExtras(bundle, VerificationCodeActivity.class);
    }

    @Override
    public void onFailed(String code, String message) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(message);
    }
}
