package com.lanrebex.hoya.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

// Facebook 登录回调
class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final AccountsActivity activity;

    public FacebookLoginCallback(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(FacebookException error) {
        error.printStackTrace();
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // The token and id are passed on unchanged.
        AccessToken accessToken = result.getAccessToken();
        String microToken = accessToken.getToken();
        String facebookId = accessToken.getUserId();
        // FacebookBindListener dismisses this dialog on both outcomes.
        LoadingDialog.show(activity);
        HttpManager.getInstance().bindingFacebook(microToken, facebookId, new FacebookBindListener(activity));
    }

    @Override
    public final void onCancel() {
        // Clears and flushes all WebView cookies. createInstance must run before
        // CookieSyncManager.getInstance(), which throws otherwise.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
