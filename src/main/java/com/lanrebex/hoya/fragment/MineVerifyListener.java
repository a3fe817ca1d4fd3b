/*
 * Receives the reply to the photo verification request sent after a Mine-screen upload. Both
 * outcomes close the loading dialog. Success also shows the verified dialog, wired to the
 * fragment's photoSelectListener, and requests fresh user info.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class MineVerifyListener implements BaseListener {
    public final MineFragment fragment;

    public MineVerifyListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
        LoadingDialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        LoadingDialog.dismiss();
        DialogLauncher.showVerifiedDialog(fragment.getContext(), true, false, fragment.photoSelectListener);
        fragment.requestUserInfo();
    }
}
