/*
 * Click handler for the primary action: it calls the builder's callback if one is set, then closes
 * the builder's dialog if it is showing.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

import callbacks.CommentDeleteCallback;

class ActionPrimaryClickListener implements View.OnClickListener {

    public final CommentDeleteDialog.Builder holder;

    public ActionPrimaryClickListener(CommentDeleteDialog.Builder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read from the builder at click time, so one assigned after this listener
        // was created is still used; it runs before the dismiss.
        CommentDeleteCallback callback = holder.callback;
        if (callback != null) {
            callback.onPrimary();
        }

        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
