/*
 * Runnable with an empty run method. The constructor argument is not kept.
 */
package com.lanrebex.hoya.im.chat;

class NoOpRunnable implements Runnable {
    public NoOpRunnable(ChatViewInputHandler inputHandler) {
    }

    @Override
    public final void run() {
    }
}
