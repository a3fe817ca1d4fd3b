package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;
import loginmodels.SnapUser;

/**
 * Binds Snapchat with the external id of the fetched user and the access token from login.
 */
class SnapBindingListener
    implements com.belrorix.loginkit.AuthorizationCallback {
    public final AccountsActivity activity;

    public final String authCode;

    public SnapBindingListener(AccountsActivity activity, String authCode) {
        this.activity = activity;
        this.authCode = authCode;
    }

    @Override
    public final void onAuthorizationError(AuthorizationError error) {
    }

    @Override
    public final void onAuthorized(AuthorizationResult authUser) {
        // Missing data or a missing user end quietly, before the loading dialog is shown, so no
        // dialog is left open.
        if (authUser.getData() == null) {
            return;
        }
        SnapUser me = authUser.getData().getMe();
        if (me == null) {
            return;
        }
        String externalId = me.getExternalId();
        // SnapchatBindListener dismisses this dialog on both outcomes.
        LoadingDialog.show(activity);
        HttpManager.getInstance().bindingSnapchat(externalId, authCode, new SnapchatBindListener(activity));
    }
}
