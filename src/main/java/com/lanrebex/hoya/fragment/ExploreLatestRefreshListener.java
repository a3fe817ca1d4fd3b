package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lanrebex.hoya.config.AnalyticsKey;

import analytics.AnalyticsTracker;

/**
 * Listener object bound to {@link ExploreLatestFragment}.
 * <p>
 * Load more Posts
 */
class ExploreLatestRefreshListener implements OnRefreshLoadMoreListener {
    public final ExploreLatestFragment fragment;

    public ExploreLatestRefreshListener(ExploreLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the load-more path tracks Show_More_Latest_Posts.
        fragment.loadPosts(false);
        AnalyticsTracker.trackEvent(AnalyticsKey.Show_More_Latest_Posts);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is set to 1 and load-more is enabled on srlLatestRefresh before loading.
        fragment.pageIndex = 1;
        fragment.srlLatestRefresh.setEnableLoadMore(true);
        fragment.loadPosts(false);
    }
}
