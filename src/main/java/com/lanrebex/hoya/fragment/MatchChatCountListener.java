/*
 * Handles the reply to the VIP chat-count request made from the match screen. The loading dialog
 * is always dismissed first. On success a one-to-one chat with the current match user opens; on
 * failure either the instant-chat dialog or the server message is shown.
 */
package com.lanrebex.hoya.fragment;

import android.content.Intent;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.listener.AddVipChatCountListener;
import com.lanrebex.hoya.utils.ToastUtil;

class MatchChatCountListener implements AddVipChatCountListener {
    public final MatchFragment fragment;

    public MatchChatCountListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddVipChatCountFailed(String code, String msg, long nextTimestamp) {
        LoadingDialog.dismiss();

        if ("1010".equals(code)) {
            // For code 1010 the dialog gets the milliseconds left until nextTimestamp. For
            // example, nextTimestamp 1,000,060,000 at a current time of 1,000,000,000 gives
            // 60,000.
            long interval = nextTimestamp - System.currentTimeMillis();
            DialogLauncher.showInstantChatDialog(fragment.getContext(), interval, 0);
        } else {
            ToastUtil.shortToast(msg);
        }
    }

    @Override
    public final void onAddVipChatCountSuccess() {
        LoadingDialog.dismiss();

        Intent intent = new Intent(fragment.getContext(), C2CChatActivity.class);
        intent.putExtra("chatType", 1);
        // matchUserId is read when the reply arrives, so it names whoever is the match at that
        // moment.
        intent.putExtra("chatId", fragment.matchUserId);
        fragment.startActivity(intent);
    }
}
