/*
 * Receives the result of a user-auth lookup and fills AccountsActivity's account rows from it. On
 * failure it closes the loading dialog and toasts the server message. On success it records how
 * many bindings exist and, for each entry, sets the activity's bound fields and relabels the
 * matching row, so later taps can tell what is already bound.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.UserAuth;
import com.lanrebex.hoya.net.listener.GetUserAuthListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.List;

class AccountsUserAuthListener implements GetUserAuthListener {
    public final AccountsActivity activity;

    public AccountsUserAuthListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetUserAuthFailed(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onGetUserAuthSuccess(List<UserAuth> authList) {
        LoadingDialog.dismiss();
        // accountCount is the full list size, including entries whose login form falls to default;
        // FacebookBindListener later raises it by one after a new bind.
        activity.accountCount = authList.size();
        for (UserAuth auth : authList) {
            // Login forms 0, 1, 2 and 5 each update one row, and any other value is skipped. If
            // two entries share a form, the later one overwrites the earlier one's values.
            switch (auth.getLoginForm()) {
                case 0: // 手机号码
                    activity.areaCode = auth.getRegion();
                    activity.phoneNumber = auth.getIdentifier();
                    activity.tvAccountPhone.setText(activity.getString(R.string.string_update_phone_original_number, activity.areaCode, activity.phoneNumber));
                    activity.tvAccountPhone.setTextColor(activity.getColor(R.color.white));
                    break;
                case 2: // Facebook
                    activity.facebookBound = true;
                    activity.tvAccountFacebook.setText(activity.getString(R.string.string_accounts_remove));
                    activity.tvAccountFacebook.setTextColor(activity.getColor(R.color.white));
                    break;
                case 1: // Google
                    activity.googleBound = true;
                    activity.tvAccountGoogle.setText(activity.getString(R.string.string_accounts_remove));
                    activity.tvAccountGoogle.setTextColor(activity.getColor(R.color.white));
                    break;
                case 5: // Snapchat
                    activity.snapchatBound = true;
                    activity.tvAccountSnapchat.setText(activity.getString(R.string.string_accounts_remove));
                    activity.tvAccountSnapchat.setTextColor(activity.getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }
    }
}
