/*
 * Completion callback for deleting one message. On success it hands the message it was built with
 * to ChatPresenter.onMessageDeleted. On failure it only logs the error code and text under the tag
 * "z".
 */
package com.lanrebex.hoya.im.chat;

import android.util.Log;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

class DeleteMessageCallback extends IUIKitCallback {

    private final ChatPresenter adapter;
    private final TUIMessageBean message;

    public DeleteMessageCallback(ChatPresenter adapter, TUIMessageBean message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onSuccess(Object data) {
        this.adapter.onMessageDeleted(this.message);
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        Log.e("z", "delete message failed, errCode " + errCode + ", " + errMsg);
    }

}
