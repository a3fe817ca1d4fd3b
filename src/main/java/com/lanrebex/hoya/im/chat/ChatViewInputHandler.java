package com.lanrebex.hoya.im.chat;

/**
 * Input bar events: a tap on the input scrolls to the newest message, typing is reported to the
 * peer.
 */
class ChatViewInputHandler implements InputView.ChatInputHandler {
    private final ChatView chatView;

    public ChatViewInputHandler(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onInputAreaClick() {
        chatView.getMessageLayout().scrollToEnd();
    }

    @Override
    public void onUserTyping(boolean status, long curTime) {
        chatView.presenter.sendTypingStatus(status, curTime);
    }
}
