/*
 * Adapts the IM SDK's value callback for message read receipts to the UI kit's IUIKitCallback.
 * Errors pass through with their code and text. On success each V2TIMMessageReceipt is wrapped in
 * a MessageReceiptInfo, and the new list is delivered through TUIChatUtils.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.MessageReceiptInfo;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

class MessageReceiptCallback implements V2TIMValueCallback {
    public final IUIKitCallback callback;

    public MessageReceiptCallback(ChatProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int i, String str) {
        TUIChatUtils.callbackOnError(this.callback, i, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to a list of receipts. Order is kept, and an empty result gives an
        // empty list.
        List<V2TIMMessageReceipt> list = (List) obj;
        List arrayList = new ArrayList();
        for (V2TIMMessageReceipt receipt : list) {
            MessageReceiptInfo messageReceiptInfo = new MessageReceiptInfo();
            messageReceiptInfo.setMessageReceipt(receipt);
            arrayList.add(messageReceiptInfo);
        }
        TUIChatUtils.callbackOnSuccess(this.callback, arrayList);
    }
}
