/*
 * Click handler that closes the post detail builder's dialog if it exists and is showing;
 * otherwise the click is ignored.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class PostDetailDismissClickListener implements View.OnClickListener {
    public final PostDetailMoreDialog.PostDetailMoreBuilder builder;

    public PostDetailDismissClickListener(PostDetailMoreDialog.PostDetailMoreBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
