/*
 * Click handler that only dismisses the match-success dialog, skipping a null or already hidden
 * dialog.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

class MatchSuccessDismissListener implements View.OnClickListener {

    public final MatchSuccessDialog.MatchSuccessHolder holder;

    public MatchSuccessDismissListener(MatchSuccessDialog.MatchSuccessHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // No callback is invoked; this path closes the dialog without notifying anyone.
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
