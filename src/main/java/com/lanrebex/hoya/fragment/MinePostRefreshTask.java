/*
 * Runnable that calls hideShimmer on the fragment's rvMinePostList when run, ending its shimmer
 * placeholder.
 */
package com.lanrebex.hoya.fragment;

/**
 * Task object bound to {@link MinePostFragment}.
 */
class MinePostRefreshTask implements Runnable {
    public final MinePostFragment fragment;

    public MinePostRefreshTask(MinePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvMinePostList.hideShimmer();
    }
}
