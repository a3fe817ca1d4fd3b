/*
 * Click handler that dismisses the completeness dialog held by the holder; it has no callback.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

class CompletenessCloseListener implements View.OnClickListener {

    public final CompletenessDialog.CompletenessHolder holder;

    public CompletenessCloseListener(CompletenessDialog.CompletenessHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal happens only when a dialog is set and showing, so taps after the dialog has
        // closed are ignored.
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
