/*
 * Opens a friend's profile from the friend list. The tapped FriendInfo is serialized with Gson and
 * cached through SPUtil, then PersonalHomepageActivity starts with only the friend's uid as an
 * extra, and an Open_Profile event with Source "Message" is tracked.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.FriendInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsTracker;
import listener.ItemClickListener;

/**
 * Listener object bound to {@link MessageFriendsFragment}.
 * <p>
 * Click on the friend item list and process the navigate behavior.
 */
class FriendItemClickListener implements ItemClickListener {
    public final MessageFriendsFragment fragment;

    public FriendItemClickListener(MessageFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, int position) {
        FriendInfo friendInfo = (FriendInfo) adapter.getItem(position);
        // Caching the friend information that needs to be viewed
        String userInfo = new Gson().toJson(friendInfo);
        // Stored with type 0, the same value the visitor list passes; the HMU list passes 1. The
        // cache is written before the activity is started.
        SPUtil.getInstance().setLocalUserData(userInfo, 0);
        Bundle bundle = new Bundle();
        // Only the uid goes into the extras; the rest of the friend data exists only in the cached
        // JSON.
        bundle.putString("uid", friendInfo.getMemberUid());
        fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);

        HashMap params = new HashMap<>();
        params.put("Source", "Message");
        AnalyticsTracker.trackEventWithParams(AnalyticsKey.Open_Profile, params);
    }
}
