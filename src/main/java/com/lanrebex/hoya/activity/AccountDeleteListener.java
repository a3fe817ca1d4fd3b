/*
 * Reacts to the outcome of an account deletion request. A failure toasts the server message and
 * hides the loading dialog. Success hides the dialog first, wipes the saved login info, then opens
 * LoginActivity before asking HoyaApp to finish the remaining activities.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

class AccountDeleteListener extends TUICallback {

    public final DeleteAccountActivity activity;

    public AccountDeleteListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override // com.tencent.qcloud.tuicore.interfaces.TUICallback
    public final void onError(int errorCode, String errorMessage) {
        // errorCode is ignored; only the message reaches the user.
        ToastUtil.shortToast(errorMessage);
        LoadingDialog.dismiss();
    }

    @Override // com.tencent.qcloud.tuicore.interfaces.TUICallback
    public final void onSuccess() {
        LoadingDialog.dismiss();
        SPUtil sPUtil = SPUtil.getInstance();
        sPUtil.clearLoginInfo();
        activity.startActivityWithBundle(null, LoginActivity.class);
        HoyaApp.finishActivitiesExceptLogin();

    }
}
