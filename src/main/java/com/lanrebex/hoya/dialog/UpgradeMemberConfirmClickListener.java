package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Upgrade button: closes the comparison, then runs upgradeListener, which opens the purchase
 * dialog.
 */
class UpgradeMemberConfirmClickListener implements View.OnClickListener {

    public final UpgradeMemberDialog.UpgradeMemberViews views;

    public UpgradeMemberConfirmClickListener(UpgradeMemberDialog.UpgradeMemberViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
        if (views.upgradeListener != null) {
            views.upgradeListener.run();
        }
    }
}
