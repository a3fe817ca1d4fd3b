/*
 * Block-row handler for the more sheet: if a listener is set it calls onBlock(), then it dismisses
 * the dialog if the dialog exists and is showing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class MoreBlockClickListener implements View.OnClickListener {

    public final MoreDialog.Builder builder;

    public MoreBlockClickListener(MoreDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (builder.listener != null) {
            builder.listener.onBlock();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
