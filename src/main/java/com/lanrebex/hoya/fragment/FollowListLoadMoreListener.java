package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.HttpManager;

class FollowListLoadMoreListener implements g6.f_2 {
    public final FollowListFragment fragment;

    public FollowListLoadMoreListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        FollowListFragment fragment = this.fragment;
        // Uses refresh false, so no delayed shimmer hide is posted after the result.
        HttpManager.getInstance().getFollowList(fragment.userId, new FollowListResultListener(fragment, false));
    }
}
