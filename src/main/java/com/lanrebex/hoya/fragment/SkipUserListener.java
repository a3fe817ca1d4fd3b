/*
 * Reply handler for the skip-user request from the match screen. Success logs a Skip_User event
 * whose Vip parameter is "1" for Plus VIP users and "0" otherwise; failure logs nothing.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class SkipUserListener implements BaseListener {
    public SkipUserListener(MatchFragment fragment) {
    }

    @Override
    public final void onSuccess() {
        HashMap analyticsParams = new HashMap<>();
        analyticsParams.put("Vip", SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Skip_User, analyticsParams);
    }

    @Override
    public final void onFailed(String code, String msg) {

    }
}
