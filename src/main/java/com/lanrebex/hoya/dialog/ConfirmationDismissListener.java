/*
 * Closes the holder's verification dialog on click without any callback; the isShowing check makes
 * a click after dismissal do nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ConfirmationDismissListener implements View.OnClickListener {

    public final GetVerifiedDialog.GetVerifiedHolder holder;

    public ConfirmationDismissListener(GetVerifiedDialog.GetVerifiedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
