package com.lanrebex.hoya.im.chat;

/**
 * Loads the next page of older messages when the list reaches its top.
 */
class ChatLoadMoreHandler implements MessageRecyclerView.OnLoadMoreHandler {
    private final ChatView chatView;

    public ChatLoadMoreHandler(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void loadMore() {
        chatView.presenter.loadMessage(null);
    }
}
