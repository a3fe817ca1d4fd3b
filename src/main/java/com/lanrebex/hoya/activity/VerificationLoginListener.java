/*
 * Handles the result of logging in with an SMS code on VerificationCodeActivity. Success logs an
 * analytics event and hides the loading view. It then stores the session token, token type,
 * cookie, uid, registration flag and both VIP expiry times with their derived VIP flags in SPUtil,
 * and resets the first-time flag. A user with profile info goes on through a user sign request;
 * otherwise the screen moves to MainActivity or SetPhotoActivity. Failure hides the loader, clears
 * isRequesting, toasts the error and logs the reason.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LoginData;
import com.lanrebex.hoya.net.listener.LoginListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

class VerificationLoginListener implements LoginListener {
    public final VerificationCodeActivity activity;

    public VerificationLoginListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginSuccess(LoginData loginData) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Result", "Success");
        // Read before the reset to 0 further down, so the event reports the first-time value from
        // before this login.
        properties.put("First_Time", "" + SPUtil.getInstance().getPhoneLoginFirstTime());
        AnalyticsTracker.logEvent(AnalyticsKey.Input_SMS_Code, properties);
        activity.mlLoginLoading.setVisibility(View.GONE);
        SPUtil.getInstance().setAccessToken(loginData.getAccessToken());
        SPUtil.getInstance().setTokenType(loginData.getTokenType());
        SPUtil.getInstance().setCookie(loginData.getWebId());
        SPUtil.getInstance().setUid(loginData.getUid());
        boolean userInfoFlag = loginData.isUserInfoFlag();
        SPUtil.getInstance().setIsFinishedRegister(userInfoFlag);
        long plusVipExpire = loginData.getVipExpire();
        SPUtil.getInstance().setPlusVipExpire(plusVipExpire);
        // Each VIP flag is derived from its own expiry time by TimeUtil.isVip and stored next to
        // that expiry.
        SPUtil.getInstance().setIsPlusVipUser(TimeUtil.isVip(plusVipExpire));
        long goldVipExpire = loginData.getWhoLikesMeExpire();
        SPUtil.getInstance().setGoldVipExpire(goldVipExpire);
        SPUtil.getInstance().setIsGoldVipUser(TimeUtil.isVip(goldVipExpire));
        SPUtil.getInstance().setPhoneLoginFirstTime(0);
        // When the server reports existing profile info, navigation is left to the user sign
        // callback and the activity's navigationListener instead of starting an activity here.
        if (userInfoFlag) {
            HashMap<String, byte[]> extraData = new HashMap<>();
            // The plus VIP expiry travels as the bytes of its decimal text, encoded with the
            // platform default charset.
            extraData.put("Expire", String.valueOf(plusVipExpire).getBytes());
            ActionCallback actionCallback = activity.navigationListener;
            HttpManager.getInstance().getUserSign(new UserSignCallback(activity, extraData, true, actionCallback));
        } else {
            if (SPUtil.getInstance().isFinishedRegister()) {
                activity.startActivityAndFinish(MainActivity.class);
            } else {
                activity.startActivityAndFinish(SetPhotoActivity.class);
            }
        }
    }

    @Override
    public final void onLoginFailed(String errorCode, String errorMsg) {
        activity.mlLoginLoading.setVisibility(View.GONE);
        // isRequesting is cleared only on failure; success leaves it set.
        activity.isRequesting = false;
        ToastUtil.shortToast(errorMsg);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Result", "Failure");
        // The failure reason recorded is the same server message shown in the toast.
        properties.put("Reason", errorMsg);
        properties.put("First_Time", "" + SPUtil.getInstance().getPhoneLoginFirstTime());
        AnalyticsTracker.logEvent(AnalyticsKey.Input_SMS_Code, properties);
    }
}
