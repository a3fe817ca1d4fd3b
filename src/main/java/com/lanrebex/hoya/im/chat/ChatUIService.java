package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/**
 * Registers the app's own custom message types with the chat module.
 */
public class ChatUIService {
    private static final ChatUIService instance = new ChatUIService();

    public static ChatUIService getInstance() {
        return instance;
    }

    public void init() {
        TUIChatService.getInstance().addCustomMessageType(CustomVerifyMessageBean.BUSINESS_ID, CustomVerifyMessageBean.class);
    }
}
