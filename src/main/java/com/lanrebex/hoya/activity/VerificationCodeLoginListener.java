/*
 * Handles the reply to a code-based login, and either reply hides the loading view. Success stores
 * the session tokens, uid and registration flag, then closes this screen. Failure shows the
 * message.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.net.bean.LoginData;
import com.lanrebex.hoya.net.listener.LoginListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class VerificationCodeLoginListener implements LoginListener {
    public final VerificationCodeActivity activity;

    public VerificationCodeLoginListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(LoginData data) {
        activity.mlLoginLoading.setVisibility(View.GONE);
        // Session values are saved before HoyaApp.finishUpdatePhoneActivities() runs and before the screen
        // closes.
        SPUtil.getInstance().setAccessToken(data.getAccessToken());
        SPUtil.getInstance().setTokenType(data.getTokenType());
        SPUtil.getInstance().setCookie(data.getWebId());
        SPUtil.getInstance().setUid(data.getUid());
        SPUtil.getInstance().setIsFinishedRegister(data.isUserInfoFlag());
        HoyaApp.finishUpdatePhoneActivities();
        activity.finish();
    }

    @Override
    public void onLoginFailed(String code, String msg) {
        activity.mlLoginLoading.setVisibility(View.GONE);
        // isRequesting is cleared only on failure so the user can submit again; on success the
        // screen closes instead.
        activity.isRequesting = false;
        ToastUtil.shortToast(msg);
    }
}
