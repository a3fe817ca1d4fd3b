package com.lanrebex.hoya.fragment;

class MinePostRefreshListener implements g6.g_2 {
    public final MinePostFragment fragment;

    public MinePostRefreshListener(MinePostFragment minePostFragment) {
        this.fragment = minePostFragment;
    }

    /**
     * Load-more reuses pageNum as the last successful response set it. Refresh rewinds to page 1
     * first.
     */
    @Override
    public final void a() {
        this.fragment.loadPosts(false);
    }

    @Override
    public final void b() {
        MinePostFragment minePostFragment = this.fragment;
        minePostFragment.pageNum = 1;
        minePostFragment.loadPosts(false);
    }
}
