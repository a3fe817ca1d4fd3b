/*
 * Completion callback for deleting several messages at once. On success it passes the same list it
 * was built with to ChatPresenter.onMessagesDeleted. An error is ignored, so the presenter is not
 * told.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.List;

class DeleteSuccessCallback extends IUIKitCallback {

    private final ChatPresenter adapter;
    private final List messages;

    public DeleteSuccessCallback(ChatPresenter adapter, List messages) {
        this.adapter = adapter;
        this.messages = messages;
    }

    @Override
    public final void onSuccess(Object data) {
        this.adapter.onMessagesDeleted(this.messages);
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
    }


}
