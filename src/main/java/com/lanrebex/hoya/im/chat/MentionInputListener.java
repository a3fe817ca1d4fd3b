/*
 * Opens group member selection when an at sign is typed in a group chat, by calling the
 * InputView's group member select listener.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

class MentionInputListener implements TIMMentionEditText.OnMentionInputListener {

    public final InputView inputView;

    public MentionInputListener(InputView inputView) {
        this.inputView = inputView;
    }

    public final void onMentionCharacterInput(String str) {
        // 检测到 @ 键
        if (str.equals("@") || str.equals("＠")) {
            if (TUIChatUtils.isGroupChat(this.inputView.chatPresenter.getChatInfo().getType())) {
                InputView.OnStartGroupMemberSelectListener listener = this.inputView.groupMemberSelectListener;
                // Nothing happens when no listener is registered.
                if (listener != null) {
                    listener.onStartGroupMemberSelectActivity();
                }
            }
        }
    }
}
