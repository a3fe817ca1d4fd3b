/*
 * Load-more handler for the who-likes-me list. Only gold VIP users load the next page; any other
 * user gets the who-likes-me dialog, and the load is marked complete.
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanrebex.hoya.utils.SPUtil;

class MineLikeMeVipListener implements OnLoadMoreListener {
    public final MineLikeMeFragment fragment;

    /**
     * Initializes the listener.
     *
     * @param fragment The fragment reference.
     */
    public MineLikeMeVipListener(final MineLikeMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Load-more is switched off before either branch, and the non-VIP branch does not switch
        // it back on here.
        this.fragment.likeMeAdapter.getLoadMoreModule().setEnableLoadMore(false);
        if (SPUtil.getInstance().getIsGoldVipUser()) {
            this.fragment.loadLikeMeList();
        } else {
            MineLikeMeFragment.showWhoLikesMeDialog(this.fragment);
            this.fragment.likeMeAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
