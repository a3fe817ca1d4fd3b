/*
 * Handles the server reply to a Facebook bind started from AccountsActivity. Both outcomes close
 * the loading dialog. Failure toasts the message. Success marks the account bound, raises
 * accountCount by one and relabels the Facebook row with its remove text.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

// 监听器类
class FacebookBindListener implements BaseListener {
    public final AccountsActivity activity;

    public FacebookBindListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onSuccess() {
        LoadingDialog.dismiss();
        activity.facebookBound = true;
        activity.accountCount++;
        activity.tvAccountFacebook.setText(activity.getString(R.string.string_accounts_remove));
        activity.tvAccountFacebook.setTextColor(activity.getColor(R.color.white));
    }
}
