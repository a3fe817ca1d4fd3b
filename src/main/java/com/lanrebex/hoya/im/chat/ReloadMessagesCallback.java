/*
 * Final step of loading a page of messages. On success it passes the processed list to the static
 * ChatPresenter.onMessagesLoaded together with the stored position. On error it passes the list
 * given at construction, so the load completes with a list in both cases.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.List;

class ReloadMessagesCallback extends IUIKitCallback {

    private final ChatPresenter adapter;
    private final int position;
    private final List messages;

    public ReloadMessagesCallback(ChatPresenter adapter, int position, List messages) {
        this.adapter = adapter;
        this.position = position;
        this.messages = messages;
    }

    @Override
    public final void onSuccess(Object data) {
        // data is taken to be the processed message list; a value that is not a List would throw
        // ClassCastException.
        List messageBeans = (List) data;

        ChatPresenter.onMessagesLoaded(this.adapter, messageBeans, this.position);
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        // Fall back to the original list when processing fails
        ChatPresenter.onMessagesLoaded(this.adapter, this.messages, this.position);
    }

}
