package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Continue button of the out-of-likes dialog: buys the selected plan with source 2 (Unlimited Likes).
 */
class ArrivalContinueClickListener implements View.OnClickListener {

    public final ArrivalLimitDialog.ArrivalLimitViews views;

    public ArrivalContinueClickListener(ArrivalLimitDialog.ArrivalLimitViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        // Gold plans are vipType 1; the callback runs while the dialog still shows.
        if (views.purchaseListener != null) {
            views.purchaseListener.onPayment(views.selectedSku, 2, 1);
        }
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
