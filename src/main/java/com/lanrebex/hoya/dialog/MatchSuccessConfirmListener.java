/*
 * Click handler for the confirm button: it calls onChatStart on the holder's confirmCallback when
 * set, then dismisses the match-success dialog if it is showing.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

import callbacks.ChatStartListener;

class MatchSuccessConfirmListener implements View.OnClickListener {

    public final MatchSuccessDialog.MatchSuccessHolder holder;

    public MatchSuccessConfirmListener(MatchSuccessDialog.MatchSuccessHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before the dismiss, so it is invoked while the dialog is still
        // showing.
        ChatStartListener callback = holder.confirmCallback;
        if (callback != null) {
            callback.onChatStart();
        }
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
