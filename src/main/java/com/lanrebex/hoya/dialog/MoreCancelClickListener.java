/*
 * Cancel-row handler for the more sheet: it dismisses the builder's dialog if it exists and is
 * showing, without calling the listener.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class MoreCancelClickListener implements View.OnClickListener {

    public final MoreDialog.Builder builder;

    public MoreCancelClickListener(MoreDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
