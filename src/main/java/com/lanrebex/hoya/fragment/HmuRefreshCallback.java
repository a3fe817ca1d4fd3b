package com.lanrebex.hoya.fragment;

import refresh.RefreshListener;

/**
 * Callback object bound to {@link HmuFragment}.
 * <p>
 * Refresh and load-more listener for the HMU list
 */
class HmuRefreshCallback implements RefreshListener {
    public final HmuFragment fragment;

    public HmuRefreshCallback(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadHmuList(false);
    }

    /**
     * Clears pageKey before loadHmuList; onRefresh calls the same method with pageKey left as it
     * is.
     */
    @Override
    public final void onLoadMore() {
        fragment.pageKey = null;
        fragment.loadHmuList(false);
    }
}
