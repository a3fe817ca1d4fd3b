/*
 * Routes the conversation list's refresh-layout gestures. Load-more only calls
 * loadConversationList. Refresh also resets nextSeq to 0 and re-requests the likes summary through
 * LikeMeFirst3Callback.
 */
package com.lanrebex.hoya.fragment;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lanrebex.hoya.net.HttpManager;

class MessageConversationRefreshListener implements OnRefreshLoadMoreListener {
    public final MessageConversationFragment fragment;

    public MessageConversationRefreshListener(MessageConversationFragment messageConversationFragment) {
        this.fragment = messageConversationFragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int i = MessageConversationFragment.INITIAL_SEQ;
        this.fragment.loadConversationList();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // nextSeq is reset before loadConversationList runs so that a refresh starts from the
        // beginning instead of continuing after the last page.
        this.fragment.nextSeq = 0L;
        HttpManager.getInstance().getLikeMeFirst3AndCount(new LikeMeFirst3Callback(this.fragment));
        this.fragment.loadConversationList();
    }
}
