/*
 * Closes the holder's upload-more-photos dialog on click without any callback; the isShowing check
 * makes a click after dismissal do nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class UploadMorePhotosDismissListener implements View.OnClickListener {

    public final UploadMorePhotosDialog.UploadMorePhotosViews holder;

    public UploadMorePhotosDismissListener(UploadMorePhotosDialog.UploadMorePhotosViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
