/*
 * Handles the reply to using one VIP chat on a profile. Success dismisses the loader and calls
 * openSnapchat on the activity. Failure dismisses the loader and logs a Click_Icon_Snapchat event,
 * showing a countdown dialog for code 1010 and a toast otherwise.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.AddVipChatCountListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class VipChatCountListener implements AddVipChatCountListener {

	private final PersonalHomepageActivity activity;

	public VipChatCountListener(PersonalHomepageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddVipChatCountFailed(String code, String msg, long resetTime) {
		LoadingDialog.dismiss();
		// 1010: no chats left until resetTime
		if ("1010".equals(code)) {
			// This is in milliseconds and goes negative if resetTime has already passed; a reset
			// 60000 ms ahead gives 60000.
			long remainingMs = resetTime - System.currentTimeMillis();
			DialogLauncher.showInstantChatDialog(activity, remainingMs, 2);
			HashMap resultMap = new HashMap();
			resultMap.put("Result", "OutOfNumber");
			resultMap.put("IconStyle", "0");
			AnalyticsTracker.logEvent(AnalyticsKey.Click_Icon_Snapchat, resultMap);
		} else {
			ToastUtil.shortToast(msg);
			HashMap resultMap = new HashMap();
			resultMap.put("Result", "Failure");
			resultMap.put("IconStyle", "0");
			AnalyticsTracker.logEvent(AnalyticsKey.Click_Icon_Snapchat, resultMap);
		}
	}

	@Override
	public void onAddVipChatCountSuccess() {
		LoadingDialog.dismiss();
		activity.openSnapchat();
	}
}
