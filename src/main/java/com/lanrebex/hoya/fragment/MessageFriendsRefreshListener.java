package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Listener object bound to {@link MessageFriendsFragment}.
 * <p>
 * Refresh friend list
 */
class MessageFriendsRefreshListener implements OnRefreshLoadMoreListener {
    public final MessageFriendsFragment fragment;

    public MessageFriendsRefreshListener(MessageFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadFriendList();
    }

    /**
     * Sets pageOffset to 0 before loadFriendList; onLoadMore calls it with pageOffset left
     * unchanged.
     */
    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageOffset = 0;
        fragment.loadFriendList();
    }
}
