/*
 * Handles the server's reply to removing a linked sign-in account on AccountsActivity. On success
 * it closes the loading dialog, lowers the activity's linked-account count and resets the matching
 * account row to its add label in the main colour. On failure it closes the dialog and shows the
 * server message.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class AccountUnbindListener
    implements BaseListener {
    public final AccountsActivity activity;
    /**
     * Chooses which row is reset on success: 1 resets Google, 2 Facebook and 5 Snapchat.
     */
    public final int bindType;

    public AccountUnbindListener(AccountsActivity activity, int bindType) {
        this.activity = activity;
        this.bindType = bindType;
    }

    @Override
    public final void onSuccess() {
        LoadingDialog.dismiss();
        // Decremented before the switch, so the count drops by one even when bindType matches no
        // case and no row changes.
        activity.accountCount--;
        switch (bindType) {
            case 2:
                        activity.facebookBound = false;
        activity.tvAccountFacebook.setText(activity.getString(R.string.string_accounts_add));
        activity.tvAccountFacebook.setTextColor(activity.getColor(R.color.color_main));
        break;
            case 1: {
                activity.googleBound = false;
                activity.tvAccountGoogle.setText(activity.getString(R.string.string_accounts_add));
                activity.tvAccountGoogle.setTextColor(activity.getColor(R.color.color_main));
            }
            break;
            case 5: {
                activity.snapchatBound = false;
                activity.tvAccountSnapchat.setText(activity.getString(R.string.string_accounts_add));
                activity.tvAccountSnapchat.setTextColor(activity.getColor(R.color.color_main));
            }
            break;
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(errorMsg);
    }
}
