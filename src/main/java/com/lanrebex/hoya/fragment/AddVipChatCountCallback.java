package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.AddVipChatCountListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

/**
 * Handles the premium Snapchat count request of the HMU list.
 * <p>
 */
class AddVipChatCountCallback implements AddVipChatCountListener {
    public final HmuFragment fragment;
    /**
     * The target user's Snapchat handle from the clicked HMU item, not the current user's own
     * account.
     */
    public final String snapchatAccount;

    public AddVipChatCountCallback(HmuFragment fragment, String snapchatAccount) {
        this.fragment = fragment;
        this.snapchatAccount = snapchatAccount;
    }

    /**
     * @param errorCode The error code.
     * @param errorInfo The error message.
     * @param lastTime  A timestamp that is compared with the current time.
     */
    @Override
    public final void onAddVipChatCountFailed(String errorCode, String errorInfo, long lastTime) {
        // Closes the loading dialog HmuSnapchatClickListener opened before the request, on both
        // outcomes.
        LoadingDialog.dismiss();
        if ("1010".equals(errorCode)) {
            // Time left until lastTime, as in RandomUserCallback; mode 2 is passed here, where the
            // instant-chat path passes 1.
            long vipValidTime = lastTime - System.currentTimeMillis();
            DialogLauncher.showInstantChatDialog(fragment.getContext(), vipValidTime, 2);
            HashMap params = new HashMap<>();
            params.put("Result", "OutOfNumber");
            params.put("IconStyle", "0");
            AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_Icon_Snapchat, params);
        } else {
            ToastUtil.shortToast(errorInfo);
            HashMap params = new HashMap<>();
            params.put("Result", "Failure");
            params.put("IconStyle", "0");
            AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_Icon_Snapchat, params);
        }
    }

    /**
     * Opens the Snapchat profile once the count was added.
     */
    @Override
    public final void onAddVipChatCountSuccess() {
        LoadingDialog.dismiss();
        fragment.openSnapchatProfile(snapchatAccount);
    }
}
