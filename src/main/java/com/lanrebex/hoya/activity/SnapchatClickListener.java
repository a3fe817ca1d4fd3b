/*
 * Handles a tap on the chat-contact icon on a profile. If the user has no account of their own
 * saved, it logs the event and offers to set one up. Otherwise VIP users go through a server count
 * request. Non-VIP users get one free open, tracked by a stored count, and after that an internal
 * dialog is shown instead.
 */
package com.lanrebex.hoya.activity;

import android.text.TextUtils;
import android.view.View;

import analytics.AnalyticsTracker;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

public final class SnapchatClickListener implements android.view.View.OnClickListener {
    public final PersonalHomepageActivity activity;

    public SnapchatClickListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty stored account, null or "", means the user has not set one; the confirm button
        // of the dialog is handled by EditProfileDialogListener.
        if (TextUtils.isEmpty(SPUtil.getInstance().getSnapchatAccount())) {
            HashMap hashMap = new HashMap();
            hashMap.put("Result", "SetUsername");
            hashMap.put("IconStyle", "0");
            AnalyticsTracker.logEvent(AnalyticsKey.Click_Icon_Snapchat, hashMap);
            com.lanrebex.hoya.dialog.DialogLauncher.showConfirmDialog(activity, activity.getString(R.string.string_set_snapchat_tips_title), activity.getString(R.string.string_set_snapchat_tips_content), activity.getString(R.string.string_not_now), activity.getString(R.string.string_set_snapchat_tips_confirm_button), new EditProfileDialogListener(activity));
        } else {
            boolean isVip = SPUtil.getInstance().getIsPlusVipUser();
            // For isHmu, an extra analytics event records the source and VIP state before the
            // normal branching, so that path logs in addition to the branch below.
            if (activity.isHmu) {
                HashMap map = new HashMap<>(java.util.Collections.singletonMap("Source", "HMU_Profile"));
                map.put("Vip", isVip ? "1" : "0");
                AnalyticsTracker.logEvent(AnalyticsKey.Click_HMU_Add_Snapchat, map);
            }
            if (isVip) {
                LoadingDialog.show(activity);
                HttpManager.getInstance().addSnapChatCount(new VipChatCountListener(activity));
            } else if (SPUtil.getInstance().getSnapchatCount() > 0) {
                com.lanrebex.hoya.dialog.DialogLauncher.showInternalDialog(activity, 8, activity.subscribeListener);
                HashMap map = new HashMap();
                map.put("Result", "PremiumPopup");
                map.put("IconStyle", "0");
                AnalyticsTracker.logEvent(AnalyticsKey.Click_Icon_Snapchat, map);
            } else {
                activity.openSnapchat();
                SPUtil.getInstance().setSnapchatCount(1);
            }
        }
    }
}
