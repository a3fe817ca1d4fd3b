package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import snapdata.SnapCredentials;
import snapdata.SnapUserResult;
import snaperror.SnapFetchError;

/**
 * Binds Snapchat with the access token from the fetched user and the auth code from login.
 */
class SnapBindingListener
    implements com.belrorix.loginkit.h_2 {
    public final AccountsActivity activity;

    public final String authCode;

    public SnapBindingListener(AccountsActivity activity, String authCode) {
        this.activity = activity;
        this.authCode = authCode;
    }

    @Override
    public final void a(SnapFetchError error) {
    }

    @Override
    public final void b(SnapUserResult authUser) {
        // A missing user or missing credentials end quietly, before the loading dialog is shown,
        // so no dialog is left open.
        if (authUser.getUser() == null) {
            return;
        }
        SnapCredentials credentials = authUser.getUser().getCredentials();
        if (credentials == null) {
            return;
        }
        String accessToken = credentials.getAccessToken();
        // SnapchatBindListener dismisses this dialog on both outcomes.
        LoadingDialog.show(activity);
        HttpManager.getInstance().bindingSnapchat(accessToken, authCode, new SnapchatBindListener(activity));
    }
}
