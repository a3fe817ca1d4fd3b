/*
 * Refresh handler for the follow list. Each pull reloads the follow list for the fragment's userId
 * and hands the reply to FollowListResultListener with refresh false, so no delayed shimmer hide
 * is posted afterwards.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lanrebex.hoya.net.HttpManager;

class FollowListLoadMoreListener implements OnRefreshListener {
    public final FollowListFragment fragment;

    public FollowListLoadMoreListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HttpManager.getInstance().getFollowList(fragment.userId, new FollowListResultListener(fragment, false));
    }
}
