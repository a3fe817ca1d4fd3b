/*
 * Finishes an external account authorization for the login screen. Errors are printed and logged
 * as a failed login, with the error text as the reason. On success with a user present, it logs
 * success, marks the activity's login as first-time, and sends the account's external id and the
 * given username to the server. The server's reply goes to the activity's loginListener.
 */
package com.lanrebex.hoya.activity;

import analytics.AnalyticsTracker;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.HttpManager;

import java.util.Map;

import authmodels.AuthorizationError;
import loginmodels.AuthorizationResult;
import loginmodels.SnapUser;

class SnapchatLoginCallback implements com.belrorix.loginkit.AuthorizationCallback {
    public final LoginActivity activity;
    /**
     * The caller's map is written to directly, so the Result and Reason entries added here also
     * appear in the caller's map.
     */
    public final Map analyticsParams;
    public final String username;

    public SnapchatLoginCallback(
            LoginActivity loginActivity,
            Map params,
            String name
    ) {
        activity = loginActivity;
        analyticsParams = params;
        username = name;
    }

    @Override
    public void onAuthorizationError(AuthorizationError snapLoginError) {
        snapLoginError.printStackTrace();
        analyticsParams.put("Result", "Failure");
        analyticsParams.put("Reason", snapLoginError.toString());
        AnalyticsTracker.logEvent(AnalyticsKey.Click_Snapchat_Login, analyticsParams);
    }

    @Override
    public void onAuthorized(AuthorizationResult snapBitmojiAuthorizationResult) {
        // A result without data or without a user ends silently, with no analytics event and no
        // server call.
        if (snapBitmojiAuthorizationResult.getData() != null) {
            SnapUser user = snapBitmojiAuthorizationResult.getData().getMe();
            if (user != null) {
                analyticsParams.put("Result", "Success");
                AnalyticsTracker.logEvent(AnalyticsKey.Click_Snapchat_Login, analyticsParams);
                String snapchatId = user.getExternalId();
                activity.snapchatFirstLogin = true;
                HttpManager.getInstance().loginBySnapchat(snapchatId, username, activity.loginListener);
            }
        }
    }
}
