/*
 * Chooses the one-month Gold plan by storing index 0 in the shared views object, then asks
 * applySelection to refresh it.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the one-month plan card.
 */
class VipMonthClickListener implements View.OnClickListener {

    public final VipDialog.VipDialogViews views;

    public VipMonthClickListener(VipDialog.VipDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 0;
        VipDialog.VipDialogViews.applySelection(views);
    }
}
