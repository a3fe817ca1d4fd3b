/*
 * Receives the Facebook SDK login result and sends it down one of two paths, chosen by which
 * constructor was used. Built with a LoginActivity and an analytics map, it logs the outcome and
 * logs in to the server. Built with an AccountsActivity, it binds the token to the current account
 * through FacebookBindListener. Exactly one of activity and loginActivity is non-null, and
 * analyticsParams is touched only on the login path.
 */
package com.lanrebex.hoya.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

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

// Facebook 登录回调: binds the account from AccountsActivity, or logs in from LoginActivity.
class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final AccountsActivity activity;
    public final LoginActivity loginActivity;
    /**
     * Caller-owned map that this callback writes Result and Reason keys into; it is null on the
     * binding path.
     */
    public final Map analyticsParams;

    public FacebookLoginCallback(AccountsActivity activity) {
        this.activity = activity;
        this.loginActivity = null;
        this.analyticsParams = null;
    }

    public FacebookLoginCallback(LoginActivity loginActivity, Map params) {
        this.activity = null;
        this.loginActivity = loginActivity;
        analyticsParams = params;
    }

    @Override
    public final void onError(FacebookException error) {
        error.printStackTrace();
        // On the binding path an error only prints the stack trace; no toast or dialog change
        // follows.
        if (loginActivity != null) {
            analyticsParams.put("Result", "Failure");
            analyticsParams.put("Reason", error.toString());
            AnalyticsTracker.logEvent(AnalyticsKey.Click_Facebook_Login, analyticsParams);
        }
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // The token and id are passed on unchanged.
        AccessToken accessToken = result.getAccessToken();
        String microToken = accessToken.getToken();
        String facebookId = accessToken.getUserId();
        if (loginActivity != null) {
            analyticsParams.put("Result", "Success");
            AnalyticsTracker.logEvent(AnalyticsKey.Click_Facebook_Login, analyticsParams);
            LoadingDialog.show(loginActivity);
            loginActivity.facebookFirstLogin = true;
            HttpManager.getInstance().loginByFacebook(microToken, facebookId, HoyaApp.timeZoneName, loginActivity.loginListener);
            // Returning here keeps the login path from also starting a bind below.
            return;
        }
        // Reached only when loginActivity is null, which means the AccountsActivity constructor
        // was used.
        LoadingDialog.show(activity);
        HttpManager.getInstance().bindingFacebook(microToken, facebookId, new FacebookBindListener(activity));
    }

    @Override
    public final void onCancel() {
        // Cancel logs no analytics event. Clears and flushes all WebView cookies. createInstance must run before
        // CookieSyncManager.getInstance(), which throws otherwise.
        CookieSyncManager.createInstance(activity != null ? activity : loginActivity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
