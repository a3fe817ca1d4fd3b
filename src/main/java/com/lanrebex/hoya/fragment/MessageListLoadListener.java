package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lanrebex.hoya.net.HttpManager;

/**
 * Requests the like-me data for the message list.
 * <p>
 */
class MessageListLoadListener implements OnRefreshListener {
    public final MessageListFragment fragment;

    public MessageListLoadListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh here requests like-me data, handled by LikeMeFirst3Listener, not another
        // page of conversations.
        HttpManager.getInstance().getLikeMeFirst3AndCount(new LikeMeFirst3Listener(fragment));
    }
}
