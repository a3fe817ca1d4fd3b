package com.lanrebex.hoya.im.chat;

/**
 * A tap on the list outside any message closes the keyboard and the input panel.
 */
class ChatEmptySpaceClickListener implements MessageRecyclerView.OnEmptySpaceClickListener {
    private final ChatView chatView;

    public ChatEmptySpaceClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onClick() {
        chatView.getInputLayout().hideSoftInput();
    }
}
