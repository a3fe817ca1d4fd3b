/*
 * Routes refresh-layout gestures to MinePostFragment.loadPosts(false), so neither gesture shows
 * shimmer. Load-more uses the pageNum that the last successful response advanced.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class MinePostRefreshListener implements OnRefreshLoadMoreListener {
    public final MinePostFragment fragment;

    public MinePostRefreshListener(MinePostFragment minePostFragment) {
        this.fragment = minePostFragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.fragment.loadPosts(false);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageNum to 1 makes the response callback replace the list instead of appending
        // to it.
        this.fragment.pageNum = 1;
        this.fragment.loadPosts(false);
    }
}
