/*
 * Runnable that, when run, hides the shimmer placeholder on the latest-posts list of the owning
 * ExploreLatestFragment.
 */
package com.lanrebex.hoya.fragment;

class ExploreLatestListRefresher implements Runnable {
    public final ExploreLatestFragment fragment;

    public ExploreLatestListRefresher(ExploreLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvLatestList.hideShimmer();
    }
}
