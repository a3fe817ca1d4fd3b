/*
 * Callback for removing a reply from its root message. A failure shows a short toast with the
 * error code and description, and a success casts the result to TUIMessageBean.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

class RemoveReplyCallback extends IUIKitCallback {

    public RemoveReplyCallback(ChatPresenter presenter) {
    }

    @Override
    public void onError(String module, int code, String desc) {
        ToastUtil.toastShortMessage("modifyRootMessageRemoveReply failed code=" + code + " msg=" + desc);
    }

    @Override
    public void onSuccess(Object data) {
        TUIMessageBean messageBean = (TUIMessageBean) data;
    }
}
