// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
