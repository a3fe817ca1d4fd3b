/*
 * Closes the holder's tips dialog on click without any callback; the isShowing check makes a click
 * after dismissal do nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class InstantChatTipsDismissListener implements View.OnClickListener {

    public final InstantChatTipsDialog.InstantChatTipsViews holder;

    public InstantChatTipsDismissListener(InstantChatTipsDialog.InstantChatTipsViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
