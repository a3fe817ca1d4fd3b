/*
 * Opens the personal homepage for a tapped row of the follow list and logs the profile opening
 * with the source "Others".
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.FollowInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

class FollowListItemClickListener implements listener.ItemClickListener {
    public final FollowListFragment fragment;

    public FollowListItemClickListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        FollowInfo item = (FollowInfo) adapter.getItem(position);
        // The tapped FollowInfo is stored as JSON in SPUtil before the homepage starts, so it is
        // already saved when the new screen is launched with the row's member uid.
        SPUtil.getInstance().setLocalUserData(new Gson().toJson(item), 0);
        Bundle bundle = new Bundle();
        bundle.putString("uid", item.getMemberUid());
        this.fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);
        HashMap hashMap = new HashMap();
        hashMap.put("Source", "Others");
        analytics.AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile, hashMap);
    }
}
