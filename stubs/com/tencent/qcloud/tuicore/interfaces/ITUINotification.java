// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore), on the in-process IM stand-in.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
