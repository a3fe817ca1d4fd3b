/*
 * Runnable that calls hideShimmer on the fragment's rvHmuList when run, ending its shimmer
 * placeholder.
 */
package com.lanrebex.hoya.fragment;

/**
 * Task object bound to {@link HmuFragment}.
 */
class HmuRecyclerRefreshTask implements Runnable {
    public final HmuFragment fragment;

    public HmuRecyclerRefreshTask(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvHmuList.hideShimmer();
    }
}
