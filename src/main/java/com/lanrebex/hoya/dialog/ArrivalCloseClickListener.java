/*
 * Dismisses the out-of-likes dialog held in the shared views object without buying anything. The
 * isShowing check makes a tap after the dialog has closed do nothing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Close button: dismisses the dialog without a purchase.
 */
class ArrivalCloseClickListener implements View.OnClickListener {

    public final ArrivalLimitDialog.ArrivalLimitViews views;

    public ArrivalCloseClickListener(ArrivalLimitDialog.ArrivalLimitViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
