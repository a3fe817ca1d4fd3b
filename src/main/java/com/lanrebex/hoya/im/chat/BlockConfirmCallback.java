/*
 * Handles the confirm dialog for blocking a chat partner. On confirm it reaches the chat fragment
 * through the report dialog listener and reads the current chat's id. It asks HttpManager to add
 * that id to the black list, then toasts either the localized success text or the message from the
 * failure. Cancelling does nothing.
 */
package com.lanrebex.hoya.im.chat;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

class BlockConfirmCallback implements callbacks.DialogConfirmListener {
    /**
     * Holds the listener whose package-visible fragment field supplies the chat info and the
     * success string.
     */
    private final ReportMenuClickListener.ReportDialogListener chatPanelCallbackOwner;

    public BlockConfirmCallback(ReportMenuClickListener.ReportDialogListener chatPanelCallbackOwner) {
        this.chatPanelCallbackOwner = chatPanelCallbackOwner;
    }

    @Override
    public final void onConfirm() {
        ChatBaseFragment chatPanelCallback = this.chatPanelCallbackOwner.fragment;
        ChatInfo chatInfo = chatPanelCallback.getChatInfo();
        // Without chat info there is no id to block, so confirming then sends no request and shows
        // no toast.
        if (chatInfo != null) {
            String id = chatInfo.getId();
            HttpManager.getInstance().addBlackList(id, new BaseListener() {
                @Override
                public void onSuccess() {
                    ToastUtil.shortToast(chatPanelCallback.getString(R.string.string_block_success_tips));
                }

                @Override
                public void onFailed(String code, String msg) {
                    ToastUtil.shortToast(msg);
                }
            });
        }

    }

    @Override
    public final void onCancel() {

    }
}
