package com.lanrebex.hoya.fragment;

class ExploreFollowRefreshListener implements g6.g_2 {
    public final ExploreFollowFragment fragment;

    public ExploreFollowRefreshListener(ExploreFollowFragment exploreFollowFragment) {
        this.fragment = exploreFollowFragment;
    }

    /**
     * Load-more keeps the current pageIndex. Refresh rewinds to page 1 and calls x(true) before
     * loading.
     */
    @Override
    public final void a() {
        ExploreFollowFragment exploreFollowFragment = this.fragment;
        int i = ExploreFollowFragment.DEFAULT_INDEX;
        exploreFollowFragment.loadPosts(false);
    }

    @Override
    public final void b() {
        ExploreFollowFragment exploreFollowFragment = this.fragment;
        exploreFollowFragment.pageIndex = 1;
        exploreFollowFragment.srlFollowRefresh.x(true);
        this.fragment.loadPosts(false);
    }
}
