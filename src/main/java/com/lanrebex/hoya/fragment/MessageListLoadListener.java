package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.HttpManager;

import refresh.LoadMoreListener;

/**
 * Requests the like-me data for the message list.
 * <p>
 */
class MessageListLoadListener implements LoadMoreListener {
    public final MessageListFragment fragment;

    public MessageListLoadListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Load-more here requests like-me data, handled by LikeMeFirst3Listener, not another
        // page of conversations.
        HttpManager.getInstance().getLikeMeFirst3AndCount(new LikeMeFirst3Listener(fragment));
    }
}
