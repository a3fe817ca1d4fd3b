/*
 * Chooses the twelve-month Gold plan by writing index 2, then calling applySelection on the same
 * shared views object.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the twelve-month plan card.
 */
class VipYearClickListener implements View.OnClickListener {

    public final VipDialog.VipDialogViews views;

    public VipYearClickListener(VipDialog.VipDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 2;
        VipDialog.VipDialogViews.applySelection(views);
    }
}
