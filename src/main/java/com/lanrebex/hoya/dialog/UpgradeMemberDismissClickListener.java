/*
 * Closes the comparison dialog in the shared views object without running upgradeListener. Dismiss
 * is skipped when the dialog is null or already hidden.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class UpgradeMemberDismissClickListener implements View.OnClickListener {

    public final UpgradeMemberDialog.UpgradeMemberViews views;

    public UpgradeMemberDismissClickListener(UpgradeMemberDialog.UpgradeMemberViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
