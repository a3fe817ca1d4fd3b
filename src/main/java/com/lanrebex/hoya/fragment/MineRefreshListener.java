package com.lanrebex.hoya.fragment;

import refresh.LoadMoreListener;

/**
 * Pull-to-refresh reloads user info and both lists.
 */
class MineRefreshListener implements LoadMoreListener {
    public final MineFragment fragment;

    public MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void reloadAll() {
        fragment.requestUserInfo();

        // Both counters go back to 0 before each reload, so the lists load from their first
        // position.
        fragment.likeMeFragment.loadedCount = 0;
        fragment.likeMeFragment.loadLikeMeList();

        fragment.visitorsFragment.offset = 0;
        fragment.visitorsFragment.loadVisitors();
    }
}
