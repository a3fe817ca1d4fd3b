// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore), on the in-process IM stand-in.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.List;
import java.util.Map;

public interface ITUIExtension {
    List<TUIExtensionInfo> onGetExtension(String extensionID, Map<String, Object> param);
}
