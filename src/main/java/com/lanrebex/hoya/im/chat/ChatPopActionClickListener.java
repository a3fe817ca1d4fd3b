/*
 * Turns a long-press menu choice into an action on the owning ChatView. Copy writes the message's
 * display string to the system clipboard. Delete and recall are handed to the view's presenter.
 * Reply and quote both open the input bar's reply preview and differ only in the boolean passed.
 */
package com.lanrebex.hoya.im.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Carries out the action chosen from a message's long-press menu.
 */
class ChatPopActionClickListener implements MessageRecyclerView.OnPopActionClickListener {
    private final ChatView chatView;

    public ChatPopActionClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onCopyClick(TUIMessageBean message) {
        ClipboardManager clipboard = (ClipboardManager) chatView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.onGetDisplayString()));
    }

    @Override
    public void onDeleteMessageClick(TUIMessageBean message) {
        chatView.presenter.deleteMessage(message);
    }

    @Override
    public void onRevokeMessageClick(TUIMessageBean message) {
        chatView.presenter.revokeMessage(message);
    }

    @Override
    public void onReplyMessageClick(TUIMessageBean message) {
        // false opens the preview as a reply; onQuoteMessageClick passes true to make it a quote.
        chatView.getInputLayout().showReplyPreview(message, false);
    }

    @Override
    public void onQuoteMessageClick(TUIMessageBean message) {
        chatView.getInputLayout().showReplyPreview(message, true);
    }
}
