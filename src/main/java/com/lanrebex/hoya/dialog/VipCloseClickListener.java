/*
 * Closes the Gold dialog without a purchase, so purchaseListener is not called. A tap after the
 * dialog is hidden does nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Close button: dismisses the dialog without a purchase.
 */
class VipCloseClickListener implements View.OnClickListener {

    public final VipDialog.VipDialogViews views;

    public VipCloseClickListener(VipDialog.VipDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
