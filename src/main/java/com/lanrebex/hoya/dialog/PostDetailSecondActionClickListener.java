/*
 * Click handler that calls onSecondAction on the post detail builder's callback, if one is set,
 * and then dismisses the dialog if it is still showing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class PostDetailSecondActionClickListener implements View.OnClickListener {
    public final PostDetailMoreDialog.PostDetailMoreBuilder builder;

    public PostDetailSecondActionClickListener(PostDetailMoreDialog.PostDetailMoreBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.actionCallback != null) {
            builder.actionCallback.onSecondAction();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
