// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The "TUIChatService" of TUICore, and the registry of custom message types by business id.
 */
public class TUIChatService implements ITUIService {
    public static final String SERVICE_NAME = "TUIChatService";
    public static final String METHOD_GET_DISPLAY_STRING = "getDisplayString";

    private static final TUIChatService instance = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customMessageTypes = new HashMap<>();

    static {
        instance.addCustomMessageType(CallingMessageBean.BUSINESS_ID, CallingMessageBean.class);
        TUICore.registerService(SERVICE_NAME, instance);
    }

    public static TUIChatService getInstance() {
        return instance;
    }

    public void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass) {
        customMessageTypes.put(businessID, beanClass);
    }

    public Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return customMessageTypes.get(businessID);
    }

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        // Any other method name, or a null param, gives null in this stub, unlike TUIKit's
        // TUIChatService, which also answers other calls.
        if (METHOD_GET_DISPLAY_STRING.equals(method) && param != null) {
            TUIMessageBean bean = ChatMessageBuilder.buildMessage((V2TIMMessage) param.get("v2TIMMessage"));
            return bean == null ? null : bean.onGetDisplayString();
        }
        return null;
    }
}
