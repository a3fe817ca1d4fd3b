/*
 * Adds one reply to a root message's reply list as a message-modification task. The constructor
 * hands the root message and callback to the TUIKit base task and keeps the reply. packageMessage
 * later receives the message to change and appends the reply's id, display text and sender. The
 * chatPresenter argument is not stored.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatModifyMessageHelper;

/**
 * Modification task that adds one reply to the root message's reply list.
 */
class AddReplyMessageTask extends ChatModifyMessageHelper.ModifyMessageTask {

    public final ReplyMessageBean replyMessage;

    public AddReplyMessageTask(ChatPresenter chatPresenter, TUIMessageBean rootMsg, IUIKitCallback callBack, ReplyMessageBean replyMessageBean) {
        super(rootMsg, callBack);
        this.replyMessage = replyMessageBean;
    }

    @Override
    public final TUIMessageBean packageMessage(TUIMessageBean bean) {
        // A message with no replies yet has a null bean, so a fresh one is created. Without it the
        // first reply would fail with a NullPointerException.
        MessageRepliesBean repliesBean = bean.getMessageRepliesBean();
        if (repliesBean == null) {
            repliesBean = new MessageRepliesBean();
        }
        repliesBean.addReplyMessage(replyMessage.getId(), replyMessage.onGetDisplayString(), replyMessage.getSender());
        // Set back on the message even when the bean already existed, so a newly created bean is
        // attached.
        bean.setMessageRepliesBean(repliesBean);
        return bean;
    }
}
