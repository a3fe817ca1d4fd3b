/*
 * Handles a tap on a row of the who-likes-me list. The profile opens when the listener's flag is
 * set or the row's like flag is set; otherwise the who-likes-me dialog is shown.
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

class MineLikeMeItemClickListener implements listener.ItemClickListener {
    public final MineLikeMeFragment fragment;
    public final boolean silent;

    /**
     * The constructor's isVip argument is stored in the field named silent; when it is true, every
     * row opens the profile.
     */
    public MineLikeMeItemClickListener(MineLikeMeFragment fragment, boolean isVip) {
        this.fragment = fragment;
        this.silent = isVip;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        LikeMeInfo item = (LikeMeInfo) adapter.getItem(position);
        boolean isLikeFlag = item.isLikeFlag();
        if (this.silent || isLikeFlag) {
            // The row is saved as JSON in SPUtil before PersonalHomepageActivity starts with the
            // member uid, and an Open_Profile event with source "Others" is logged.
            SPUtil.getInstance().setLocalUserData(new Gson().toJson(item), 0);
            Bundle bundle = new Bundle();
            bundle.putString("uid", item.getMemberUid());
            this.fragment.startActivityWithExtras(bundle, PersonalHomepageActivity.class);
            HashMap hashMap = new HashMap();
            hashMap.put("Source", "Others");
            analytics.AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile, hashMap);
            return;
        }
        MineLikeMeFragment.showWhoLikesMeDialog(this.fragment);
    }
}
