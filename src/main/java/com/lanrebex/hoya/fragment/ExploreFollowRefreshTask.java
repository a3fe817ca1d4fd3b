/*
 * Runnable that calls hideShimmer on the fragment's rvFollowList when run, ending its shimmer
 * placeholder; its only state is the fragment reference given at construction.
 */
package com.lanrebex.hoya.fragment;

/**
 * Task object bound to {@link ExploreFollowFragment}.
 */
class ExploreFollowRefreshTask implements Runnable {
    public final ExploreFollowFragment fragment;

    public ExploreFollowRefreshTask(ExploreFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvFollowList.hideShimmer();
    }
}
