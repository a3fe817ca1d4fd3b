// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String msgID;
    private final boolean peerRead;

    V2TIMMessageReceipt(String msgID, boolean peerRead) {
        this.msgID = msgID;
        this.peerRead = peerRead;
    }

    public String getMsgID() {
        return msgID;
    }

    public boolean isPeerRead() {
        return peerRead;
    }
}
