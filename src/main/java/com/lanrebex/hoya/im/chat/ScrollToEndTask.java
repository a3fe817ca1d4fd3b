/*
 * Runnable that, when run, scrolls the message layout of the holder's chat layout to its end.
 */
package com.lanrebex.hoya.im.chat;

class ScrollToEndTask implements Runnable {

    private final ChatLayoutHolder holder;

    public ScrollToEndTask(ChatLayoutHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.chatLayout.getMessageLayout().scrollToEnd();
    }
}
