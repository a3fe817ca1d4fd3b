/*
 * After the server call succeeds, it logs out of TUILogin and leaves the rest to an
 * AccountDeleteListener. A failure shows the server message and closes the loading dialog.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;

class DeleteAccountLogoutListener implements BaseListener {
    private final DeleteAccountActivity activity;

    public DeleteAccountLogoutListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The loading dialog is not dismissed on this path; it stays open while the logout runs.
        TUILogin.logout(new AccountDeleteListener(activity));
    }

    @Override
    public void onFailed(String code, String message) {
        ToastUtil.shortToast(message);
        LoadingDialog.dismiss();
    }
}
