package com.lanrebex.hoya.fragment;

import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Sets the Message-tab badge from the total unread count at start, by the same rule as the
 * conversation listener's later updates. An error is ignored.
 */
class ConversationUnreadCallback implements V2TIMValueCallback<Long> {
    public final MessageConversationFragment fragment;

    public ConversationUnreadCallback(MessageConversationFragment messageConversationFragment) {
        this.fragment = messageConversationFragment;
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess(Long l) {
        fragment.conversationListener.onTotalUnreadMessageCountChanged(l);
    }
}
