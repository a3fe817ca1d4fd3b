/*
 * Callback for locating an original message in the list. Success needs no action. An error shows a
 * short toast with the localized locate-failed text, resolved through the recycler view's context.
 */
package com.lanrebex.hoya.im.chat;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

class LocateMessageCallback extends IUIKitCallback {

    private final MessageRecyclerView recyclerView;

    public LocateMessageCallback(MessageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(Object data) {
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        ToastUtil.toastShortMessage(recyclerView.getContext().getString(R.string.locate_origin_msg_failed_tip));
    }

}
