package com.lanrebex.hoya.activity;

import analytics.AnalyticsTracker;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import java.util.Map;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;
    public final Map analyticsParams;

    public FacebookLoginCallback(LoginActivity loginActivity, Map params) {
        activity = loginActivity;
        analyticsParams = params;
    }

    @Override
    public void onCancel() {
        // Cancel logs no analytics event. CookieSyncManager.getInstance throws unless
        // createInstance ran first; this clears every WebView cookie.
        android.webkit.CookieSyncManager.createInstance(activity);
        android.webkit.CookieManager.getInstance().removeAllCookie();
        android.webkit.CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onError(FacebookException facebookException) {
        facebookException.printStackTrace();
        analyticsParams.put("Result", "Failure");
        analyticsParams.put("Reason", facebookException.toString());
        AnalyticsTracker.logEvent(AnalyticsKey.Click_Facebook_Login, analyticsParams);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        String accessTokenString = accessToken.getToken();
        String facebookUid = accessToken.getUserId();
        // Success here covers the Facebook step only and is logged before the server login starts.
        analyticsParams.put("Result", "Success");
        AnalyticsTracker.logEvent(AnalyticsKey.Click_Facebook_Login, analyticsParams);
        // The loading dialog is shown before the request so it covers the server login.
        LoadingDialog.show(activity);
        activity.facebookFirstLogin = true;
        HttpManager.getInstance().loginByFacebook(accessTokenString, facebookUid, HoyaApp.timeZoneName, activity.loginListener);
    }
}
