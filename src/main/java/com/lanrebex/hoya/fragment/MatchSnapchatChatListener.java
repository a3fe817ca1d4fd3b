/*
 * Handles the reply to the VIP chat-count request made before opening a match's Snapchat profile.
 * The loading dialog is always dismissed. Success opens the profile through the fragment. Failure
 * shows either the instant-chat dialog or a toast, and logs a Click_Icon_Snapchat event with
 * IconStyle "1" and a Result of OutOfNumber or Failure.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.AddVipChatCountListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class MatchSnapchatChatListener implements AddVipChatCountListener {
    public final MatchFragment fragment;

    public MatchSnapchatChatListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddVipChatCountFailed(String code, String msg, long nextTimestamp) {
        LoadingDialog.dismiss();

        if ("1010".equals(code)) {
            // For code 1010 the dialog gets the milliseconds until nextTimestamp, and 2 as its
            // third argument where the match chat handler passes 0.
            long interval = nextTimestamp - System.currentTimeMillis();
            DialogLauncher.showInstantChatDialog(fragment.getContext(), interval, 2);

            HashMap analyticsParams = new HashMap<>();
            analyticsParams.put("Result", "OutOfNumber");
            analyticsParams.put("IconStyle", "1");
            AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_Icon_Snapchat, analyticsParams);
        } else {
            // Any other code shows the server message, and the event is logged with Result
            // Failure.
            ToastUtil.shortToast(msg);

            HashMap analyticsParams = new HashMap<>();
            analyticsParams.put("Result", "Failure");
            analyticsParams.put("IconStyle", "1");
            AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_Icon_Snapchat, analyticsParams);
        }
    }

    @Override
    public final void onAddVipChatCountSuccess() {
        LoadingDialog.dismiss();
        fragment.openSnapchatProfile();
    }
}
