/*
 * Runnable that does nothing when run. The constructor argument is not stored.
 */
package com.lanrebex.hoya.im.chat;

class EmptyRunnable implements Runnable {
    public EmptyRunnable(ChatViewInputHandler inputHandler) {
    }

    @Override
    public final void run() {
    }
}
