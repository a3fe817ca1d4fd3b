package com.lanrebex.hoya.im.chat;

import android.content.Context;

/**
 * Holds the context the chat layout is customised in; the app keeps the default layout.
 */
class ChatLayoutHelper {
    private final Context context;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }
}
