package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Left (cancel) button of the confirm dialog: the callback hears onCancel, then the dialog
 * closes.
 */
class ConfirmLeftClickListener implements View.OnClickListener {

    public final ConfirmDialog.ConfirmDialogViews views;

    public ConfirmLeftClickListener(ConfirmDialog.ConfirmDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.callback != null) {
            views.callback.onCancel();
        }
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
