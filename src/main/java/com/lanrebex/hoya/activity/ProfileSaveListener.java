/*
 * Handles the reply to a profile save in MyProfileActivity. A failure toasts the message and hides
 * the loading dialog; success hides it, reloads the user info and opens the verified dialog with
 * the activity's uploadListener.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class ProfileSaveListener implements BaseListener {

    public final MyProfileActivity activity;

    public ProfileSaveListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override // com.lanrebex.hoya.net.listener.BaseListener
    public final void onFailed(String code, String msg) {
        // Only msg is shown to the user; code is ignored.
        ToastUtil.shortToast(msg);
        LoadingDialog.dismiss();
    }

    @Override // com.lanrebex.hoya.net.listener.BaseListener
    public final void onSuccess() {
        LoadingDialog.dismiss();
        activity.loadUserInfo();
        DialogLauncher.showVerifiedDialog(activity, true, false, activity.uploadListener);
    }
}
