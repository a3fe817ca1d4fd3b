package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

/**
 * Send callback of the chat view: after a successful send the list scrolls to the end, and the
 * caller's callback, if any, gets the outcome.
 */
class ChatLayoutHolder extends IUIKitCallback<TUIMessageBean> {
    final ChatView chatLayout;
    private final IUIKitCallback<TUIMessageBean> callback;
    private final TUIMessageBean messageBean;

    public ChatLayoutHolder(ChatView chatLayout, IUIKitCallback<TUIMessageBean> callback, TUIMessageBean messageBean) {
        this.chatLayout = chatLayout;
        this.callback = callback;
        this.messageBean = messageBean;
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        chatLayout.post(new ScrollToEndTask(this));
        TUIChatUtils.callbackOnSuccess(callback, data);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        TUIChatUtils.callbackOnError(callback, module, errCode, errMsg);
    }
}
