/*
 * Cancel-text click handler for the comment-delete sheet: it closes the builder's dialog if it
 * exists and is showing, and it calls no callback.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    public final CommentDeleteDialog.Builder builder;

    public CancelClickListener(CommentDeleteDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
