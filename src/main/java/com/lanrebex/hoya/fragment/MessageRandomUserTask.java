/*
 * Runnable that asks HttpManager for a random user and hands the response to a new
 * RandomUserCallback bound to the same MessageFragment.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.HttpManager;

/**
 * Requests a random user for instant chat.
 * <p>
 */
public final class MessageRandomUserTask implements Runnable {
    public final MessageFragment fragment;

    public MessageRandomUserTask(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HttpManager.getInstance().getRandomUser(new RandomUserCallback(fragment));
    }
}
