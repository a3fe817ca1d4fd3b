/*
 * Hides the follower list's shimmer placeholders. FollowerListCallback posts it 500 ms after a
 * load whose autoScroll flag is true.
 */
package com.lanrebex.hoya.fragment;

class FollowerListScrollRunnable implements Runnable {
    public final FollowerListFragment fragment;

    public FollowerListScrollRunnable(FollowerListFragment followerListFragment) {
        this.fragment = followerListFragment;
    }

    @Override
    public final void run() {
        fragment.rvFollowerList.hideShimmer();
    }
}
