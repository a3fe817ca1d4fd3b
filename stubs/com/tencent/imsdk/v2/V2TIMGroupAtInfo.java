// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2); the in-process cloud has C2C chats only.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    private int atType;

    public int getAtType() {
        return atType;
    }
}
