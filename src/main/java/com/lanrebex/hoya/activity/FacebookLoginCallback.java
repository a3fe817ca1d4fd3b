package com.lanrebex.hoya.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

// Facebook 登录回调
class FacebookLoginCallback implements com.facebook.o_2<com.facebook.login.h0_2> {
    public final AccountsActivity activity;

    public FacebookLoginCallback(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.facebook.s_2 error) {
        error.printStackTrace();
    }

    @Override
    public final void b(com.facebook.login.h0_2 result) {
        // The token and id fields are read as they stand and passed on unchanged.
        com.facebook.a_2 accessToken = result.a;
        String microToken = accessToken.e;
        String facebookId = accessToken.i;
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
