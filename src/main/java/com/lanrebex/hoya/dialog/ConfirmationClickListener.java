/*
 * Advances the verification dialog according to holder.step. Step 0 hides rootLayout and shows
 * exampleLayout, step 1 passes holder.photoPath to the callback's onConfirm and closes the dialog,
 * and any other step just closes it.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ConfirmationClickListener implements View.OnClickListener {

    public final GetVerifiedDialog.GetVerifiedHolder holder;

    public ConfirmationClickListener(GetVerifiedDialog.GetVerifiedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // This branch does not change step, so another click takes it again until step is changed.
        if (holder.step == 0) {
            holder.rootLayout.setVisibility(View.GONE);
            holder.exampleLayout.setVisibility(View.VISIBLE);
        } else if (holder.step == 1) {
            if (holder.callback != null) {
                holder.callback.onConfirm(holder.photoPath);
            }

            if (holder.dialog != null && holder.dialog.isShowing()) {
                holder.dialog.dismiss();
            }
        } else {
            if (holder.dialog != null && holder.dialog.isShowing()) {
                holder.dialog.dismiss();
            }
        }
    }
}
