package com.lanrebex.hoya.fragment;

import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Both the count and any error are ignored, and the fragment argument is not kept.
 */
class ConversationUnreadCallback implements V2TIMValueCallback<Long> {
    public ConversationUnreadCallback(MessageConversationFragment messageConversationFragment) {
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess(Long l) {
    }
}
