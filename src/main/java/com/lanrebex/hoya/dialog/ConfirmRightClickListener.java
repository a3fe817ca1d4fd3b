package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Right (confirm) button of the confirm dialog: the callback hears onConfirm, then the dialog
 * closes.
 */
class ConfirmRightClickListener implements View.OnClickListener {

    public final ConfirmDialog.ConfirmDialogViews views;

    public ConfirmRightClickListener(ConfirmDialog.ConfirmDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.callback != null) {
            views.callback.onConfirm();
        }
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
