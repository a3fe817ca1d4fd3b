package com.lanrebex.hoya.fragment;

import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * The count sets the tab badge the way a later change does; an error is ignored.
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
