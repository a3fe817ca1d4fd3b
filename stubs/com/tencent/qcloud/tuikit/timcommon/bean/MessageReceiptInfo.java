// Stand-in for TUIKit's TIMCommon module (com.tencent.qcloud.tuikit.timcommon), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.io.Serializable;

public class MessageReceiptInfo implements Serializable {
    private String msgID;
    private boolean peerRead;

    /**
     * Only the message id and peer-read flag are kept here, unlike TUIKit's MessageReceiptInfo,
     * which also gives group read and unread counts.
     */
    public void setMessageReceipt(V2TIMMessageReceipt receipt) {
        msgID = receipt.getMsgID();
        peerRead = receipt.isPeerRead();
    }

    public String getMsgID() {
        return msgID;
    }

    public boolean isPeerRead() {
        return peerRead;
    }
}
