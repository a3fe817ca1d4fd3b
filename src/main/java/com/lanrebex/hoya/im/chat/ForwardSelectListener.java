package com.lanrebex.hoya.im.chat;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

/**
 * Opens the forward target picker of the conversation module for the selected messages.
 */
class ForwardSelectListener implements ChatView.ForwardSelectActivityListener {
    private final ChatFragment fragment;

    public ForwardSelectListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartForwardSelectActivity(int mode) {
        Bundle param = new Bundle();
        param.putInt("forward_mode", mode);
        param.putString("chatId", fragment.getChatInfo().getId());
        TUICore.startActivity("TUIForwardSelectActivity", param);
    }
}
