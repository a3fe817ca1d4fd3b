package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * Handles the block confirmation dialog. It reaches the chat through the owning
 * ReportDialogListener's fragment.
 */
class BlockConfirmCallback implements callbacks.DialogConfirmListener {
    private final ReportMenuClickListener.ReportDialogListener chatPanelCallbackOwner;

    public BlockConfirmCallback(ReportMenuClickListener.ReportDialogListener chatPanelCallbackOwner) {
        this.chatPanelCallbackOwner = chatPanelCallbackOwner;
    }

    @Override
    public final void onConfirm() {
        ChatBaseFragment chatPanelCallback = this.chatPanelCallbackOwner.fragment;
        ChatInfo chatInfo = chatPanelCallback.getChatInfo();
        // A null chat info is skipped without error.
        if (chatInfo != null) {
            String id = chatInfo.getId();
        }

    }

    /**
     * Dismissing the dialog needs no action.
     */
    @Override
    public final void onCancel() {

    }
}
