package com.lanrebex.hoya.fragment;

import refresh.RefreshListener;

/**
 * Listener object bound to {@link MessageFriendsFragment}.
 * <p>
 * Refresh friend list
 */
class MessageFriendsRefreshListener implements RefreshListener {
    public final MessageFriendsFragment fragment;

    public MessageFriendsRefreshListener(MessageFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFriendList();
    }

    /**
     * Sets pageOffset to 0 before loadFriendList; onRefresh calls it with pageOffset left
     * unchanged.
     */
    @Override
    public final void onLoadMore() {
        fragment.pageOffset = 0;
        fragment.loadFriendList();
    }
}
