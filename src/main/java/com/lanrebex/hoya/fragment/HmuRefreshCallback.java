package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Callback object bound to {@link HmuFragment}.
 * <p>
 * Refresh and load-more listener for the HMU list
 */
class HmuRefreshCallback implements OnRefreshLoadMoreListener {
    public final HmuFragment fragment;

    public HmuRefreshCallback(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadHmuList(false);
    }

    /**
     * Clears pageKey before loadHmuList; onLoadMore calls the same method with pageKey left as it
     * is.
     */
    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageKey = null;
        fragment.loadHmuList(false);
    }
}
