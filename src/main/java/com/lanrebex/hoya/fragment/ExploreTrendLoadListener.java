/*
 * Drives pull-to-refresh and load-more for the trend list of ExploreTrendFragment. Both paths call
 * loadTrendList(false). A refresh first resets paging, and a load-more also logs an analytics
 * event.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lanrebex.hoya.config.AnalyticsKey;

import analytics.AnalyticsTracker;

class ExploreTrendLoadListener implements OnRefreshLoadMoreListener {
    public final ExploreTrendFragment fragment;

    public ExploreTrendLoadListener(ExploreTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting page to 1 and turning load-more back on starts paging again from the first page,
        // even if load-more had been switched off.
        fragment.page = 1;
        fragment.srlTrendRefresh.setEnableLoadMore(true);
        fragment.loadTrendList(false);
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadTrendList(false);
        AnalyticsTracker.logEvent(AnalyticsKey.Show_More_Trend_Posts);
    }
}
