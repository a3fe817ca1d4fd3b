// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;
    String description;
    byte[] extension;

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }
}
