/*
 * Handles the reply to saving the user's basic information. Failure toasts the response text and
 * logs a failure event with that text as the reason. Success requests an IM user signature,
 * passing the plus VIP expiry as Expire and the activity's snapchatListener, and then logs
 * success.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class SelectTagSignListener implements BaseListener {

	private final SelectTagActivity activity;

	public SelectTagSignListener(SelectTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(String msg, String responseString) {
		ToastUtil.shortToast(responseString);
		HashMap resultMap = new HashMap();
		resultMap.put("Result", "Failure");
		resultMap.put("Reason", responseString);
		AnalyticsTracker.logEvent(AnalyticsKey.Input_Basic_Information, resultMap);
	}

	@Override
	public void onSuccess() {
		long plusMatchExpire = SPUtil.getInstance().getPlusVipExpire();
		HashMap map = new HashMap();
		// The expiry is stored as the bytes of its decimal text, so 42 becomes the bytes of "42".
		map.put("Expire", String.valueOf(plusMatchExpire).getBytes());
		HttpManager.getInstance().getUserSign(new UserSignCallback(activity, map, true, activity.snapchatListener));
		HashMap resultMap = new HashMap();
		resultMap.put("Result", "Success");
		AnalyticsTracker.logEvent(AnalyticsKey.Input_Basic_Information, resultMap);
	}
}
