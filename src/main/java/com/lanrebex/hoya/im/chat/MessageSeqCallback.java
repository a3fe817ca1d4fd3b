/*
 * Checks the result of a lookup for a message by sequence number before passing it on. The first
 * message in the list must have the expected sequence and must not carry the status this code
 * reports as revoked. When both checks pass, the presenter's handleOriginMessage runs with a
 * PaymentResultListener that wraps this callback. Every failure goes to the wrapped callback as
 * error -1.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

class MessageSeqCallback extends IUIKitCallback {
    public final ChatPresenter presenter;
    public final IUIKitCallback callback;
    public final long messageSeq;

    public MessageSeqCallback(ChatPresenter presenter, IUIKitCallback callback, long j) {
        this.presenter = presenter;
        this.callback = callback;
        this.messageSeq = j;
    }

    @Override
    public void onError(String module, int code, String desc) {
        TUIChatUtils.callbackOnError(this.callback, code, desc);
    }

    @Override
    public void onSuccess(Object data) {
        List<TUIMessageBean> list = (List<TUIMessageBean>) data;
        // A null or empty list is reported as "null message". Only the first entry is examined.
        if (list != null && list.size() != 0) {
            TUIMessageBean messageInfo = list.get(0);
            // For example, an expected sequence of 42 against a first message with sequence 41
            // gives "can't find origin message".
            if (messageInfo.getMsgSeq() != this.messageSeq) {
                TUIChatUtils.callbackOnError(this.callback, -1, "can't find origin message");
            } else if (messageInfo.getStatus() == 275) {
                TUIChatUtils.callbackOnError(this.callback, -1, "origin msg is revoked");
            } else {
                this.presenter.handleOriginMessage(messageInfo.getId(), new PaymentResultListener(this));
            }
        } else {
            TUIChatUtils.callbackOnError(this.callback, -1, "null message");
        }
    }
}
