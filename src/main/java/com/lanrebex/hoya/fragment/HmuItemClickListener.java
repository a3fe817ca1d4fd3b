/*
 * Opens a person's profile from the HMU list. After a fast-click guard, the tapped HmuInfo is
 * cached as JSON through SPUtil, PersonalHomepageActivity starts with the uid and an isHmu flag,
 * and two analytics events are tracked, one of which carries the premium flag fixed when this
 * listener was built.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.HmuInfo;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsTracker;
import listener.ItemClickListener;

/**
 * Listener object bound to {@link HmuFragment}.
 * <p>
 * HMU list click to view person's profile
 */
class HmuItemClickListener implements ItemClickListener {
    public final HmuFragment fragment;
    /**
     * Whether the current user is a premium member.
     */
    public final boolean plusVipUser;

    /**
     * plusVipUser is fixed here, so the Vip value tracked later reflects membership at
     * construction time, not at the tap; HmuSnapchatClickListener instead reads SPUtil on every
     * tap.
     */
    public HmuItemClickListener(HmuFragment fragment, boolean plusVipUser) {
        this.fragment = fragment;
        this.plusVipUser = plusVipUser;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, int position) {
        // A tap that GeneralUtil.isFastClick() flags is dropped before anything is cached, started
        // or tracked.
        if (GeneralUtil.isFastClick()) {
            return;
        }
        HmuInfo hmuInfo = (HmuInfo) adapter.getItem(position);
        // Cache of the person information hmuInfo that the user wants to view
        String userInfo = new Gson().toJson(hmuInfo);
        // Cached with type 1, unlike the friend and visitor lists, which pass 0.
        SPUtil.getInstance().setLocalUserData(userInfo, 1);
        Bundle bundle = new Bundle();
        bundle.putString("uid", hmuInfo.getMemberUid());
        // Among the profile openers here, only this listener sets isHmu.
        bundle.putBoolean("isHmu", true);
        fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);

        HashMap params = new HashMap<>();
        params.put("Source", "HMU");
        AnalyticsTracker.trackEventWithParams(AnalyticsKey.Open_Profile, params);
        // Each accepted tap tracks two events: Open_Profile with Source "HMU", then
        // Click_HMU_User_Profile with Vip "1" or "0".
        HashMap params3 = new HashMap<>();
        params3.put("Vip", plusVipUser ? "1" : "0");
        AnalyticsTracker.trackEventWithParams(AnalyticsKey.Click_HMU_User_Profile, params3);
    }
}
