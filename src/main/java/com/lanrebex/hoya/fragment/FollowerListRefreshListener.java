/*
 * Pull-to-refresh reloads the follower list for the fragment's userId. It passes autoScroll false,
 * so no shimmer-hiding task is scheduled for a refresh.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lanrebex.hoya.net.HttpManager;

class FollowerListRefreshListener implements OnRefreshListener {
    public final FollowerListFragment fragment;

    public FollowerListRefreshListener(FollowerListFragment followerListFragment) {
        this.fragment = followerListFragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        int i = FollowerListFragment.defaultValue;
        HttpManager.getInstance().getFollowerList(fragment.userId, new FollowerListCallback(fragment, false));
    }
}
