package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Sends what the input bar built through the chat view's presenter.
 */
class ChatMessageHandler implements InputView.MessageHandler {
    private final ChatView chatView;

    public ChatMessageHandler(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void sendMessage(TUIMessageBean msg) {
        chatView.presenter.sendMessage(msg, false, new ChatLayoutHolder(chatView, null, msg));
    }
}
