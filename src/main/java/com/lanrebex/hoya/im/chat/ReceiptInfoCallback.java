/*
 * Merges read-receipt info into a page of loaded messages and then passes them on. On success each
 * receipt is attached to every message whose id matches its message id. On both success and error
 * the messages go through ChatPresenter.processMessages, which reports to a ReloadMessagesCallback
 * carrying the same list and position. An error therefore still delivers the messages, only
 * without receipts.
 */
package com.lanrebex.hoya.im.chat;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.timcommon.bean.MessageReceiptInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.List;

class ReceiptInfoCallback extends IUIKitCallback {

    private final ChatPresenter adapter;
    private final List messages;
    private final int position;

    public ReceiptInfoCallback(ChatPresenter adapter, List messages, int position) {
        this.adapter = adapter;
        this.messages = messages;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object data) {
        // The nested loop compares every receipt with every message, so the work grows with
        // receipts times messages; TextUtils.equals also treats two null ids as equal.
        for (MessageReceiptInfo receiptInfo : (List<MessageReceiptInfo>) data) {
            for (TUIMessageBean bean : (List<TUIMessageBean>) this.messages) {
                if (TextUtils.equals(bean.getId(), receiptInfo.getMsgID())) {
                    bean.setMessageReceiptInfo(receiptInfo);
                }
            }
        }
        this.adapter.processMessages(this.messages, new ReloadMessagesCallback(adapter, position, messages));
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        this.adapter.processMessages(this.messages, new ReloadMessagesCallback(adapter, position, messages));
    }

}
