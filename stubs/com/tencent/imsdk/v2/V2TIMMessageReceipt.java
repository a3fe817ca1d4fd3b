// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String msgID;
    private final String userID;
    private final boolean peerRead;
    private final long timestamp;

    V2TIMMessageReceipt(String msgID, String userID, boolean peerRead, long timestamp) {
        this.msgID = msgID;
        this.userID = userID;
        this.peerRead = peerRead;
        this.timestamp = timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
