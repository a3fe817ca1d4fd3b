package com.lanrebex.hoya.im.chat;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

/**
 * An "@" typed in a group chat opens the group member picker of the group module.
 */
class ChatInputViewListener implements InputView.OnStartGroupMemberSelectListener {
    private final ChatFragment fragment;

    public ChatInputViewListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartGroupMemberSelectActivity() {
        Bundle param = new Bundle();
        param.putString("groupId", fragment.getChatInfo().getId());
        TUICore.startActivity("StartGroupMemberSelectActivity", param);
    }
}
