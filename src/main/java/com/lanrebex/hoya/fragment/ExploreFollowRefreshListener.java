/*
 * Routes the follow feed's refresh-layout gestures to the fragment's loadPosts(false). Load-more
 * and refresh differ only in whether paging state is reset first.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class ExploreFollowRefreshListener implements OnRefreshLoadMoreListener {
    public final ExploreFollowFragment fragment;

    public ExploreFollowRefreshListener(ExploreFollowFragment exploreFollowFragment) {
        this.fragment = exploreFollowFragment;
    }

    /**
     * Load-more keeps the current pageIndex. Refresh rewinds to page 1 and enables load-more before
     * loading.
     */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int i = ExploreFollowFragment.DEFAULT_INDEX;
        this.fragment.loadPosts(false);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page index is reset before the load call so that the request starts from page 1.
        this.fragment.pageIndex = 1;
        this.fragment.srlFollowRefresh.setEnableLoadMore(true);
        this.fragment.loadPosts(false);
    }
}
