/*
 * Lets extra input-panel features send a message through the chat view's presenter. The message
 * goes with the flag false and a ChatLayoutHolder that wraps the view, the caller's callback and
 * the message. The presenter's returned string is handed back to the caller.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.ChatInputMoreListener;

class InputMoreSendListener extends ChatInputMoreListener {

    public final ChatView chatView;

    public InputMoreSendListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public final String sendMessage(TUIMessageBean messageBean, IUIKitCallback<TUIMessageBean> callback) {
        return this.chatView.presenter.sendMessage(messageBean, false,
                new ChatLayoutHolder(chatView, callback, messageBean));
    }

}
