/*
 * Handles the server's answer to linking a Google account on AccountsActivity.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class GoogleAccountBindListener
    implements BaseListener {
    public final AccountsActivity activity;

    public GoogleAccountBindListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Success closes the dialog, marks Google as linked and raises the count by one. It also
        // shows the remove label in white, the opposite of AccountUnbindListener's reset. Failure
        // only closes the dialog and toasts the message.
        LoadingDialog.dismiss();
        activity.googleBound = true;
        activity.accountCount++;
        activity.tvAccountGoogle.setText(activity.getString(R.string.string_accounts_remove));
        activity.tvAccountGoogle.setTextColor(activity.getColor(R.color.white));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(errorMsg);
    }
}
