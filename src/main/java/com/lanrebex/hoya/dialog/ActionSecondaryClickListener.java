/*
 * Click handler for the secondary action: it calls onSecondary on the builder's callback when
 * present, then dismisses the dialog.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

import callbacks.CommentDeleteCallback;

class ActionSecondaryClickListener implements View.OnClickListener {

    public final CommentDeleteDialog.Builder holder;

    public ActionSecondaryClickListener(CommentDeleteDialog.Builder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A null callback is skipped but the dialog still closes; the callback sees the dialog
        // while it is still showing.
        CommentDeleteCallback callback = holder.callback;
        if (callback != null) {
            callback.onSecondary();
        }

        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
