/*
 * Runnable that, when run, hides the shimmer placeholder on the explore trend fragment's list and
 * changes nothing else.
 */
package com.lanrebex.hoya.fragment;

class ExploreTrendRefresher implements Runnable {
    public final ExploreTrendFragment fragment;

    public ExploreTrendRefresher(ExploreTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.rvTrendList.hideShimmer();
    }
}
