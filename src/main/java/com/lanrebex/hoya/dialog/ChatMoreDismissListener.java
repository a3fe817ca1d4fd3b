/*
 * Closes the holder's chat-more sheet on click without any callback; the isShowing check makes a
 * click after dismissal do nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ChatMoreDismissListener implements View.OnClickListener {

    public final ChatMoreDialog.ChatMoreViews holder;

    public ChatMoreDismissListener(ChatMoreDialog.ChatMoreViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
