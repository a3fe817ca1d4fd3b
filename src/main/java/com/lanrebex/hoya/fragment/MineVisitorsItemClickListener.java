/*
 * Handles a tap on a visitor. Premium members open that visitor's profile after the VisitorsInfo
 * is cached as JSON through SPUtil, and an Open_Profile event with Source "Others" is tracked.
 * Everyone else gets the premium dialog, so membership gates both the profile view and the
 * analytics event.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.bean.VisitorsInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsTracker;
import listener.ItemClickListener;

/**
 * Listener object bound to {@link MineVisitorsFragment}.
 * <p>
 * Click on the visitor to view the profile callback.
 */
class MineVisitorsItemClickListener implements ItemClickListener {
    public final MineVisitorsFragment fragment;

    public MineVisitorsItemClickListener(MineVisitorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, int position) {
        // Membership is read from SPUtil on every tap, so the currently stored value decides each
        // tap.
        if (SPUtil.getInstance().getIsPlusVipUser()) {
            VisitorsInfo visitorsInfo = (VisitorsInfo) adapter.getItem(position);
            // Cache of visitor information visitorsInfo that the user wants to view
            String userInfo = new Gson().toJson(visitorsInfo);
            // Cached with type 0, as in the friend list.
            SPUtil.getInstance().setLocalUserData(userInfo, 0);
            Bundle bundle = new Bundle();
            bundle.putString("uid", visitorsInfo.getMemberUid());
            fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);
            HashMap params = new HashMap<>();
            params.put("Source", "Others");
            AnalyticsTracker.trackEventWithParams(AnalyticsKey.Open_Profile, params);
        } else {
            // Non-premium taps never read the item. They get dialog 3 with the fragment's
            // paymentListener, the same call that MineVisitorsUpgradeClickListener and
            // MineVisitorsVipCallback make.
            DialogLauncher.showInternalDialog(fragment.getContext(), 3,
                    fragment.paymentListener);
        }
    }
}
