package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.HttpManager;

class FollowerListRefreshListener implements g6.f_2 {
    public final FollowerListFragment fragment;

    public FollowerListRefreshListener(FollowerListFragment followerListFragment) {
        this.fragment = followerListFragment;
    }

    /**
     * Pull-to-refresh reloads the whole follower list for userId. Passing false means no
     * shimmer-hiding runnable is scheduled.
     */
    @Override
    public final void b() {
        FollowerListFragment followerListFragment = this.fragment;
        int i = FollowerListFragment.defaultValue;
        HttpManager.getInstance().getFollowerList(followerListFragment.userId, new FollowerListCallback(followerListFragment, false));
    }
}
