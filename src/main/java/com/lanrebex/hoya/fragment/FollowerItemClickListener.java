/*
 * On a tap in the follower list, saves the tapped entry locally, opens that member's homepage, and
 * logs a profile-open analytics event.
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;

import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.FollowInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

class FollowerItemClickListener implements listener.ItemClickListener {
    public final FollowerListFragment fragment;

    public FollowerItemClickListener(FollowerListFragment followerListFragment) {
        this.fragment = followerListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, int i) {
        FollowInfo followInfo = (FollowInfo) baseRecyclerAdapter.getItem(i);
        // The tapped entry is written to SPUtil as Gson JSON with index 0 before the activity
        // starts.
        SPUtil.getInstance().setLocalUserData(new com.google.gson.Gson().toJson(followInfo), 0);
        Bundle bundle = new Bundle();
        // The homepage is told which member to show only through the "uid" extra.
        bundle.putString("uid", followInfo.getMemberUid());
        fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);
        HashMap hashMap = new HashMap();
        // The event is tagged with Source "Others" to mark this entry point for Open_Profile.
        hashMap.put("Source", "Others");
        analytics.AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile, hashMap);
    }
}
