/*
 * Pull-to-refresh on the Mine screen reloads three sources: the user info, the like-me list and
 * the visitors list. The paging counters of both lists are reset to zero first.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class MineRefreshListener implements OnRefreshListener {
    public final MineFragment fragment;

    public MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.requestUserInfo();

        // Each counter is reset before its load so the list starts again from its first entry.
        fragment.likeMeFragment.loadedCount = 0;
        fragment.likeMeFragment.loadLikeMeList();

        fragment.visitorsFragment.offset = 0;
        fragment.visitorsFragment.loadVisitors();
    }
}
