/*
 * Handles the result of deleting one conversation. On success it removes the row at the index
 * captured when the callback was built and notifies the list of that removal. Errors are ignored.
 */
package com.lanrebex.hoya.fragment;

import com.tencent.imsdk.v2.V2TIMCallback;

class ConversationDeleteCallback implements V2TIMCallback {
    public final MessageConversationFragment fragment;
    public final int position;

    public ConversationDeleteCallback(MessageConversationFragment messageConversationFragment, int i) {
        this.fragment = messageConversationFragment;
        this.position = i;
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess() {
        // The index is fixed at construction, so whatever row sits at that index when the callback
        // fires is the one removed.
        fragment.adapter.removeAt(this.position);
        fragment.adapter.notifyItemRemoved(this.position);
    }
}
