package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.config.AnalyticsKey;

import analytics.AnalyticsTracker;
import refresh.RefreshListener;

/**
 * Listener object bound to {@link ExploreLatestFragment}.
 * <p>
 * Load more Posts
 */
class ExploreLatestRefreshListener implements RefreshListener {
    public final ExploreLatestFragment fragment;

    public ExploreLatestRefreshListener(ExploreLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Only the refresh path tracks Show_More_Latest_Posts.
        fragment.loadPosts(false);
        AnalyticsTracker.trackEvent(AnalyticsKey.Show_More_Latest_Posts);
    }

    @Override
    public final void onLoadMore() {
        // pageIndex is set to 1 and x(true) is called on srlLatestRefresh before loading.
        fragment.pageIndex = 1;
        fragment.srlLatestRefresh.x(true);
        fragment.loadPosts(false);
    }
}
