/*
 * Reports the result of adding a reply to a root message. A failure shows a short toast with the
 * code and message. A success broadcasts a reply-success event through TUICore.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.HashMap;

class ReplyModifyCallback extends IUIKitCallback {

    public final TUIMessageBean messageBean;

    public ReplyModifyCallback(ChatPresenter presenter, TUIMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public final void onError(String desc, int code, String label) {
        ToastUtil.toastShortMessage("modifyRootMessageAddReply failed code=" + code + " msg=" + label);
    }

    public final void onSuccess(Object data) {
        TUIMessageBean replyMessage = (TUIMessageBean) data;
        HashMap<String, Object> param = new HashMap();

        // groupId
        param.put("chatId", this.messageBean.getGroupId());
        TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeyReplyMessageSuccess", param);
    }
}
