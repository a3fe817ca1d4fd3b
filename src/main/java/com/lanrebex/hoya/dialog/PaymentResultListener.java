package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Continue button of the Gold dialog: buys the selected plan with the tier it was opened for.
 */
class PaymentResultListener implements View.OnClickListener {

    public final VipDialog.VipDialogViews views;

    public PaymentResultListener(VipDialog.VipDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        // Gold plans are vipType 1; the callback runs while the dialog still shows.
        if (views.purchaseListener != null) {
            views.purchaseListener.onPayment(views.selectedSku, views.pendingTier, 1);
        }
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
