/*
 * A queued modify task that removes one reply from a root message. packageMessage takes the bean's
 * replies, drops the entry whose ID matches the stored reply, writes the replies back and returns
 * the same bean.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatModifyMessageHelper;

class RemoveReplyMessageTask extends ChatModifyMessageHelper.ModifyMessageTask {

    public final ReplyMessageBean replyMessage;

    public RemoveReplyMessageTask(ChatPresenter chatPresenter, TUIMessageBean rootMsg, IUIKitCallback callBack, ReplyMessageBean replyMessageBean) {
        super(rootMsg, callBack);
        this.replyMessage = replyMessageBean;
    }

    @Override
    public final TUIMessageBean packageMessage(TUIMessageBean bean) {
        MessageRepliesBean repliesBean = bean.getMessageRepliesBean();
        // A root message without a replies bean is returned unchanged, since there is nothing to
        // remove.
        if (repliesBean == null) {
            return bean;
        }
        repliesBean.removeReplyMessage(this.replyMessage.getId());
        // Setting the replies bean back makes the removal part of the bean the task returns.
        bean.setMessageRepliesBean(repliesBean);
        return bean;
    }
}
