/*
 * After a successful logout call, it closes the loading dialog, clears the stored login data and
 * logs the app out. It then opens LoginActivity, finishing this screen, and calls
 * HoyaApp.finishActivitiesExceptLogin. A failure only shows the server message.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class SetPhotoLogoutListener implements BaseListener {
    private final SetPhotoActivity activity;

    public SetPhotoLogoutListener(SetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingDialog.dismiss();
        SPUtil.getInstance().clearLoginInfo();
        HoyaApp.logout();
        activity.startActivityAndFinish(LoginActivity.class);
        HoyaApp.finishActivitiesExceptLogin();
    }

    @Override
    public void onFailed(String code, String message) {
        // The loading dialog is not dismissed on failure.
        ToastUtil.shortToast(message);
    }
}
