/*
 * Handles a click on the report option. It calls onReport on the holder's listener if one is set,
 * then dismisses the sheet if it is showing, so the callback runs before the sheet closes.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ChatMoreReportListener implements View.OnClickListener {

    public final ChatMoreDialog.ChatMoreViews holder;

    public ChatMoreReportListener(ChatMoreDialog.ChatMoreViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onReport();
        }

        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
