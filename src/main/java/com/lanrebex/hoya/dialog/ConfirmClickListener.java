/*
 * Handles the confirm button of the upload-more-photos dialog. It calls onChatStart on the
 * holder's confirmListener if one is set, then dismisses the dialog if it is still showing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    public final UploadMorePhotosDialog.UploadMorePhotosViews holder;

    public ConfirmClickListener(UploadMorePhotosDialog.UploadMorePhotosViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.confirmListener != null) {
            holder.confirmListener.onChatStart();
        }

        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
