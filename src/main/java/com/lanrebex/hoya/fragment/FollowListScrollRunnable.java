/*
 * Runnable posted after a follow-list load; when run, it hides the shimmer placeholder on the
 * fragment's follower list.
 */
package com.lanrebex.hoya.fragment;

class FollowListScrollRunnable implements Runnable {
    public final FollowListFragment fragment;

    public FollowListScrollRunnable(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvFollowerList.hideShimmer();
    }
}
