package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class MineLikedRefreshListener implements OnRefreshLoadMoreListener {
    public final MineLikedFragment fragment;

    public MineLikedRefreshListener(MineLikedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onLoadMore loads with the current pageNum; onRefresh first resets it to 1, so the list starts again from
     * the first page.
     */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.fragment.loadLikedList(false);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.fragment.pageNum = 1;
        this.fragment.loadLikedList(false);
    }
}
