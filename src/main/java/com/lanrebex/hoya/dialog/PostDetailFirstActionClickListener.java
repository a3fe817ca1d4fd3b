/*
 * Click handler that calls onFirstAction on the post detail builder's callback, if one is set, and
 * then dismisses the dialog if it is still showing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class PostDetailFirstActionClickListener implements View.OnClickListener {
    public final PostDetailMoreDialog.PostDetailMoreBuilder builder;

    public PostDetailFirstActionClickListener(PostDetailMoreDialog.PostDetailMoreBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.actionCallback != null) {
            builder.actionCallback.onFirstAction();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
