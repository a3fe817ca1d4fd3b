package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.config.AnalyticsKey;

import analytics.AnalyticsTracker;
import refresh.RefreshListener;

class ExploreTrendLoadListener implements RefreshListener {
    public final ExploreTrendFragment fragment;

    public ExploreTrendLoadListener(ExploreTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Refresh restarts paging at page 1, while show-more keeps the current page. Only
        // show-more logs an analytics event.
        fragment.page = 1;
        fragment.srlTrendRefresh.x(true);
        fragment.loadTrendList(false);
    }

    @Override
    public final void onShowMore() {
        fragment.loadTrendList(false);
        AnalyticsTracker.logEvent(AnalyticsKey.Show_More_Trend_Posts);
    }
}
