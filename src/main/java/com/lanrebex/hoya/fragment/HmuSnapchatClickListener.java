/*
 * Handles the Snapchat button in an HMU row. If the current user has no Snapchat account stored in
 * SPUtil, a confirm dialog with SnapchatSetupDialogListener offers to set one. Otherwise, for a
 * person who has a Snapchat name, premium members go through the addSnapChatCount request and
 * AddVipChatCountCallback. Non-premium users may open one profile directly, and later taps show
 * the premium dialog instead. The Snapchat count stored in SPUtil is the state shared across taps,
 * and each path tracks its own analytics event.
 */
package com.lanrebex.hoya.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.HmuInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsTracker;

/**
 * Listener object bound to {@link HmuFragment}.
 * <p>
 * Snapchat click listener for the HMU list
 */
class HmuSnapchatClickListener implements OnItemChildClickListener {
    public final HmuFragment fragment;

    public HmuSnapchatClickListener(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HmuInfo hmuInfo = (HmuInfo) adapter.getItem(position);
        // Only the button layout reacts; any other child click in the row ends here with no
        // effect, though the item has already been read above.
        if (view.getId() == R.id.rl_hum_item_button_layout) {
            String snapchatAccount = SPUtil.getInstance().getSnapchatAccount();
            if (TextUtils.isEmpty(snapchatAccount)) {
                // The current user has no Snapchat account yet: ask to set one.
                HashMap params = new HashMap<>();
                params.put("Result", "SetUsername");
                params.put("IconStyle", "0");
                AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_Icon_Snapchat, params);
                DialogLauncher.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.string_set_snapchat_tips_title),
                        fragment.getString(R.string.string_set_snapchat_tips_content), fragment.getString(R.string.string_not_now),
                        fragment.getString(R.string.string_set_snapchat_tips_confirm_button), new SnapchatSetupDialogListener(fragment));
            } else {
                String snapchat = hmuInfo.getSnapchat();
                // If the tapped person has an empty Snapchat name, the tap ends silently and no
                // event is tracked.
                if (!TextUtils.isEmpty(snapchat)) {
                    boolean isPlusVipUser = SPUtil.getInstance().getIsPlusVipUser();
                    // Click_HMU_Add_Snapchat is tracked before the membership branch, so it is
                    // recorded for premium and non-premium taps alike.
                    HashMap params = new HashMap<>(java.util.Collections.singletonMap("Source", "HMU_List"));
                    params.put("Vip", isPlusVipUser ? "1" : "0");
                    AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_HMU_Add_Snapchat, params);
                    if (isPlusVipUser) {
                        // The loading dialog stays up until AddVipChatCountCallback dismisses it
                        // on either result; the profile opens only on success.
                        LoadingDialog.show(fragment.getContext());
                        HttpManager.getInstance().addSnapChatCount(new AddVipChatCountCallback(fragment, snapchat));
                    } else if (SPUtil.getInstance().getSnapchatCount() > 0) {
                        // Non-premium users may open one profile only.
                        DialogLauncher.showInternalDialog(fragment.getContext(), 8, fragment.activityCallback);
                        // Tracked after the dialog is shown, under Click_Icon_Snapchat, with the
                        // Result value that marks this premium-popup path.
                        HashMap premiumParams = new HashMap<>();
                        premiumParams.put("Result", "PremiumPopup");
                        premiumParams.put("IconStyle", "0");
                        AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_Icon_Snapchat, premiumParams);
                    } else {
                        // Example: with a stored count of 0, the profile opens and the count
                        // becomes 1; the next tap finds 1 > 0 and shows dialog 8. The count is
                        // only ever set to 1 here, never incremented.
                        fragment.openSnapchatProfile(snapchat);
                        SPUtil.getInstance().setSnapchatCount(1);
                    }
                }
            }
        }
    }
}
