/*
 * Drives the chat's more-actions menu. A click opens a bottom sheet whose ReportDialogListener
 * answers its two choices. Report starts ReportActivity with type 1 and the chat id as uid. Block
 * opens a confirm dialog, and its BlockConfirmCallback sends the black-list request. Both choices
 * read the chat id from the fragment's ChatInfo, and report does nothing when that info is null.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.ReportActivity;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

class ReportMenuClickListener implements View.OnClickListener {

    private final ChatBaseFragment fragment;

    public ReportMenuClickListener(ChatBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogLauncher.showBottomSheetOptions(fragment.getContext(), new ReportDialogListener(fragment));
    }

    static class ReportDialogListener implements callbacks.ChatMoreActionListener {

        /**
         * Package visible so that BlockConfirmCallback can reach the fragment for its chat info
         * and strings.
         */
        final ChatBaseFragment fragment;

        ReportDialogListener(ChatBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onReport() {
            ChatInfo chatInfo = this.fragment.getChatInfo();
            if (chatInfo != null) {
                String to = chatInfo.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("uid", to);
                Intent intent = new Intent(this.fragment.getContext(), ReportActivity.class);
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
            }

        }

        @Override
        public final void onBlock() {
            // Uses the block tips as the prompt and the not-now and block strings as the choices.
            // Confirming is handled by BlockConfirmCallback, which receives this listener so it
            // can reach the fragment.
            DialogLauncher.showConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.string_post_detail_block_tips), "", this.fragment.getString(R.string.string_not_now), this.fragment.getString(R.string.string_block), new BlockConfirmCallback(this));
        }


    }
}
