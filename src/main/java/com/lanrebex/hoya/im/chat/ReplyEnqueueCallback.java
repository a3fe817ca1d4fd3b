/*
 * Adds a reply to its root message in two steps. When the root message arrives in onSuccess, an
 * AddReplyMessageTask for the stored reply is queued, paired with a ReplyModifyCallback that
 * reports the outcome.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatModifyMessageHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

class ReplyEnqueueCallback extends IUIKitCallback {

    public final ChatPresenter presenter;

    public final IUIKitCallback callback;

    public final ReplyMessageBean replyBean;

    public ReplyEnqueueCallback(ChatPresenter presenter, ReplyMessageBean replyMessageBean, IUIKitCallback callBack) {
        this.presenter = presenter;
        this.replyBean = replyMessageBean;
        this.callback = callBack;
    }

    public final void onError(String desc, int code, String labelMsg) {
        TUIChatUtils.callbackOnError(this.callback, code, labelMsg);
    }

    public final void onSuccess(Object data) {
        TUIMessageBean rootMsg = (TUIMessageBean) data;
        ReplyModifyCallback modifyCallback = new ReplyModifyCallback(this.presenter, rootMsg);
        // The task goes through ChatModifyMessageHelper's queue rather than running inline, so it
        // is ordered with the other modify tasks on that helper.
        ChatModifyMessageHelper.enqueueTask(new AddReplyMessageTask(this.presenter, rootMsg, modifyCallback, this.replyBean));
    }
}
