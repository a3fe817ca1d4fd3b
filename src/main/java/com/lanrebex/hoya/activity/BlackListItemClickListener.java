/*
 * Handles a tap on a blocked-user row. It reads the tapped UserInfo from the adapter, caches it as
 * JSON in preferences and opens the profile screen with that user's uid. It then logs a
 * profile-open analytics event with Source set to Others.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;
import listener.ItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BlackListItemClickListener implements ItemClickListener {

    private final BlackListActivity activity;

    public BlackListItemClickListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position) {
        // The cast requires the adapter's items to be UserInfo, and position must be a valid index
        // into the adapter's data.
        UserInfo userInfo = (UserInfo) adapter.getItem(position);
        SPUtil.getInstance().setLocalUserData(new Gson().toJson(userInfo), 0);
        Bundle bundle = new Bundle();
        bundle.putString("uid", userInfo.getMemberUid());
        activity.startActivityWithBundle(bundle, PersonalHomepageActivity.class);
        HashMap<String, String> othersEventMap = new HashMap();
        othersEventMap.put("Source", "Others");
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile, othersEventMap);
    }
}
