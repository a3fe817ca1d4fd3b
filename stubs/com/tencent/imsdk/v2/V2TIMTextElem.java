// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), served by an in-process IM cloud.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMTextElem extends V2TIMElem {
    String text;
    List<String> atUserList;

    public String getText() {
        return text;
    }
}
